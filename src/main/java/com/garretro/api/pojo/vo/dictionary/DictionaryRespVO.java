package com.garretro.api.pojo.vo.dictionary;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典查询出参 (queryByType / queryByParent; the list forms key it by dicCode)
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DictionaryRespVO {

    @ApiModelProperty("字典名称")
    private String name;

    @ApiModelProperty("图标")
    private String iconUrl;

    @ApiModelProperty("上级字典编码")
    private String parentCode;
}
