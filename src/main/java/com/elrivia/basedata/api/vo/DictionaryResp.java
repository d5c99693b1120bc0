package com.elrivia.basedata.api.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 字典出参 (getProfessionByTitle, getDictionaryResByParentCode); filled by BeanUtils.copyProperties from the
 * dictionary entity, so the property names are the entity's.
 */
@Data
public class DictionaryResp {

    /**
     * A field whose name differs from the entity's is left null, since copyProperties matches
     * properties by name.
     */
    @ApiModelProperty("字典id")
    private String id;

    @ApiModelProperty("字典类型")
    private String dicType;

    @ApiModelProperty("字典编码")
    private String dicCode;

    @ApiModelProperty("字典名称")
    private String dicName;

    /**
     * parentCode points at the dicCode of the parent entry.
     */
    @ApiModelProperty("上级字典编码")
    private String parentCode;

    @ApiModelProperty("图标")
    private String iconUrl;

    @ApiModelProperty("备注")
    private String remark;
}
