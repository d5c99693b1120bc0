package com.garretro.doctor.pojo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 机构表 (table {@code organization}); used through MyBatis-Plus {@code OrganizationMapper extends BaseMapper}.
 * Every field is a column of the table (snake_case of the property).
 */
@Data
@TableName("organization")
public class OrganizationEntity {
    /** 机构id */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    private String organName;

    private String organCode;

    private String appCode;

    /** 机构类型 (节点类型) */
    private Integer organType;

    private String parentOrganCode;

    /** 关联机构id */
    private Integer relOrganId;

    /** 状态 0=停用 1=启用 2=删除 */
    private Integer status;

    /** 机构首页开关 0=关 1=开 */
    private String organOnOff;

    /** 评价是否展示 0=否 1=是 */
    private Integer evalDisplay;

    /**
     * level and levelName are separate columns, like organCategory and categoryName, so changing a
     * code does not change its display name.
     */
    private String level;

    private String levelName;

    private String organCategory;

    private String categoryName;

    private String organLabel;

    private String province;

    private String city;

    private String district;

    private String address;

    private String organAddress;

    /**
     * Coordinates are kept as strings, so distance or range checks must parse them first.
     */
    private String longitude;

    private String latitude;

    private String logo;

    private String banner;

    private String calligraphyName;

    private String organBackground;

    private String introduction;

    private String telphone;

    private String website;

    /** 监管平台对接状态 */
    private Integer regulatoryStatus;

    private String regulatoryCode;

    private Integer seq;

    /**
     * Nothing in this class fills createTime or updateTime, so whoever writes the row must set
     * them.
     */
    private Date createTime;

    private Date updateTime;
}
