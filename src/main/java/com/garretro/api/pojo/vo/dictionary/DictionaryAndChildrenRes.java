/*
 * Tree node for dictionary entries: each node carries its own id, type, code, name, parentCode,
 * icon and remark and holds its children in childrenRes.
 */
package com.garretro.api.pojo.vo.dictionary;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 字典及其子字典 (findDictionaryAndChildrenByType, 国标三级联动)
 */
@Data
public class DictionaryAndChildrenRes {

    @ApiModelProperty("字典id")
    private String id;

    @ApiModelProperty("字典类型")
    private String dicType;

    @ApiModelProperty("上级字典编码")
    private String parentCode;

    @ApiModelProperty("字典编码")
    private String dicCode;

    @ApiModelProperty("字典名称")
    private String dicName;

    @ApiModelProperty("图标")
    private String iconUrl;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * The tree must stay acyclic: Lombok's equals, hashCode and toString recurse into childrenRes,
     * so a cycle would recurse until the stack overflows.
     */
    @ApiModelProperty("子字典")
    private List<DictionaryAndChildrenRes> childrenRes;
}
