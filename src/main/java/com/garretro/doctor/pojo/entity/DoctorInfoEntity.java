package com.garretro.doctor.pojo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;

import lombok.Data;

/**
 * 医生信息表 (table {@code doctor_info}); used through MyBatis-Plus {@code DoctorMapper extends BaseMapper}.
 * Every field is a column of the table (snake_case of the property).
 */
@Data
@TableName("doctor_info")
public class DoctorInfoEntity {
    /** 医生id */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /** 姓名 */
    private String name;

    /** 性别 1=男 2=女 */
    private Integer gender;

    /** 出生日期 */
    private String dob;

    /** 民族 */
    private String nation;

    /** 证件类型 */
    private String credType;

    /** 证件号 */
    private String credNo;

    /** 注册手机号 */
    private String registerMobile;

    /** 联系手机号 */
    private String contactMobile;

    private String email;

    /** 头像 */
    private String headPortrait;

    /** 第一执业机构id */
    private Integer organId;

    /** 院内科室id (doc_department.x_id) */
    private Integer hospitalDeptId;

    private String hospitalDeptName;

    private Integer stdFirstDeptId;

    private String stdFirstDeptName;

    private Integer stdSecondDeptId;

    private String stdSecondDeptName;

    /** 医生职业类型 (字典5000) */
    private Integer doctorType;

    /** 职称编码 (字典100) */
    private String professionCode;

    /** 职称名称 */
    private String profession;

    /** 职务 */
    private String position;

    /** 擅长 */
    private String speciality;

    /** 简介 */
    private String profile;

    private String personalizedSignature;

    /** 医生编码 (HIS工号) */
    private String doctorCode;

    /** 员工编码 */
    private String emplCode;

    private String doctorWorkCode;

    private String doctorCertCode;

    /** 执业开始日期 */
    private LocalDate doctorworkDate;

    private String badgeUrl;

    private String badgeImage;

    private String areaCode;

    /** 岗位 */
    private String post;

    /** 银行卡号 */
    private String creditCard;

    /** 账户余额 */
    private BigDecimal balance;

    /** 余额标识 */
    private Integer balanceMark;

    private Integer seq;

    /** 状态 0=下线 1=正常 2=删除 */
    private Integer status;

    private Date createTime;

    private Date updateTime;
}
