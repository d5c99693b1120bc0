package com.garretro.doctor.pojo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 字典表 (table {@code dictionary}).
 * <p>
 * {@code dicType} holds the id of the row's type in {@code dictionary_type}; the mapper methods that take a
 * "typeCode" join on {@code dictionary_type.type_code}. (Numeric type codes such as "100", "1800", "5000",
 * "12600" have a type row whose id equals the code; ZoneDataController writes dicType 5 = city, 6 = district,
 * and the GB three-level list reads dicType 24/25/26.)
 */
@Data
@TableName("dictionary")
public class DictionaryEntity {

    /**
     * Besides id, properties map to columns by MyBatis-Plus camelCase to snake_case, for example
     * parentCode to parent_code and iconUrl to icon_url.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private String id;

    /** 字典类型 (dictionary_type.id) */
    private String dicType;

    /** 字典编码 */
    private String dicCode;

    /** 字典名称 */
    private String dicName;

    /** 上级字典编码 */
    private String parentCode;

    /** 图标 */
    private String iconUrl;

    /** 备注 (职称的英文名等) */
    private String remark;

    private Date createTime;

    private Date updateTime;
}
