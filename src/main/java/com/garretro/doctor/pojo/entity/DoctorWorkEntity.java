package com.garretro.doctor.pojo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 医生工作地点 / 执业点 (table {@code doc_doctor_workplaces}, same table as {@link DocDoctorWorkplacesEntity});
 * used through MyBatis-Plus {@code DoctorWorkplacesMapper extends BaseMapper}. The id property is
 * {@code doctorWorkId} (column {@code x_id}).
 */
@Data
@TableName("doc_doctor_workplaces")
public class DoctorWorkEntity {
    /** 执业点id */
    @TableId(value = "x_id", type = IdType.AUTO)
    private Long doctorWorkId;

    @TableField("x_create_time")
    private Date xCreateTime;

    @TableField("x_update_time")
    private Date xUpdateTime;

    @TableField("x_version")
    private Long xVersion;

    @TableField("x_remark")
    private String xRemark;

    /**
     * doctorId and organId tie one doctor to one organization; DoctorWorkInfoEntity rows point
     * back to this row's doctorWorkId through their doctorWorkPlaces column.
     */
    private Long doctorId;

    private Long organId;

    /** 状态 0=无效 1=有效 */
    private Integer status;
}
