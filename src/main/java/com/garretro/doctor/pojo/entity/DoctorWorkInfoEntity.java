package com.garretro.doctor.pojo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 医生执业点科室信息 (table {@code doc_doctor_workplaces_info}, same table as {@link DocDoctorWorkplacesInfo});
 * used through MyBatis-Plus {@code DoctorWorkInfoMapper extends BaseMapper}. {@code doctorWorkPlaces} is the
 * workplace id, column {@code doctor_workplaces}, named as in {@link com.garretro.doctor.pojo.vo.DoctorWorkInfoVo}.
 */
@Data
@TableName("doc_doctor_workplaces_info")
public class DoctorWorkInfoEntity {
    /** 执业点科室id */
    @TableId(value = "x_id", type = IdType.AUTO)
    private Long xId;

    @TableField("x_create_time")
    private Date xCreateTime;

    @TableField("x_update_time")
    private Date xUpdateTime;

    @TableField("x_version")
    private Long xVersion;

    @TableField("x_remark")
    private String xRemark;

    /** 执业点id (doc_doctor_workplaces.x_id) */
    @TableField("doctor_workplaces")
    private Long doctorWorkPlaces;

    private Long deptId;

    private String deptName;

    private String doctorCode;

    private String professionCode;

    private String profession;

    private String introduction;

    private String shareCode;

    /** 是否默认科室 0=否 1=是 */
    private Integer isDefault;

    /** 状态 0=无效 1=有效 */
    private Integer status;

    /**
     * Read-only alias for doctorWorkPlaces, giving the workplace id the same name as
     * DoctorWorkEntity's id. No field or setter stands behind it, yet bean copiers and serializers
     * may still pick it up as a property.
     */
    public Long getDoctorWorkId() {
        return doctorWorkPlaces;
    }
}
