/*
 * Two nullable strings, parentCode and code; the Swagger annotations describe them in the API
 * docs.
 */
package com.garretro.api.pojo.vo.dictionary;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 按上级字典查询入参
 */
@Data
public class DictionaryParentReqVO {

    @ApiModelProperty("上级字典编码")
    private String parentCode;

    @ApiModelProperty("字典编码")
    private String code;
}
