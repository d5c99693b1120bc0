/*
 * Request naming the app, user, doctor and patient, plus the group the patient leaves and the
 * group it joins; Lombok's @Data generates the accessors and equality.
 */
package com.garretro.doctor.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DoctorMoveGroupDTO {


    @ApiModelProperty(value = "appCode",required = true)
    private String appCode;
    @ApiModelProperty(value = "userId",required = true)
    private String userId;
    @ApiModelProperty(value = "医生id",required = true)
    private Long doctorId;
    @ApiModelProperty(value = "患者id",required = true)
    private Long patientId;
    @ApiModelProperty(value = "旧分组id",required = true)
    private Long oldGroupId;
    @ApiModelProperty(value = "旧分组id",required = true)
    private Long newGroupId;
}
