package com.garretro.doctor.pojo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 字典类型表 (table {@code dictionary_type}). {@code dictionary.dic_type} refers to {@code id}.
 * No mapper reads it as an entity: DictionaryServiceImpl.getDocProfession also uses it as the response form of
 * the professions (typeCode = dicCode, typeName = dicName of the type-"5000" dictionary rows).
 */
@Data
@TableName("dictionary_type")
public class DictionaryTypeEntity {

    /**
     * id is held as a String to match DictionaryEntity.dicType, which stores this id.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private String id;

    /** 类型编码 */
    private String typeCode;

    /** 类型名称 */
    private String typeName;

    private Date createTime;

    private Date updateTime;
}
