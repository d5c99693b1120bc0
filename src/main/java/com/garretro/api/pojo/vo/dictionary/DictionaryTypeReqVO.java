/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for the two String query
 * fields.
 */
package com.garretro.api.pojo.vo.dictionary;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 按字典类型查询入参
 */
@Data
public class DictionaryTypeReqVO {

    @ApiModelProperty("字典类型编码 (dictionary_type.type_code)")
    private String type;

    @ApiModelProperty("字典编码")
    private String code;
}
