/*
 * Groups a patient's relation record, visit record and follow-up plan into one detail response,
 * each held as its own nested object.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("患者详情")
public class PatientDetailInfoVO {
    @ApiModelProperty("患者详情")
    private DocPatientRelationRepVo patientInfo;

    @ApiModelProperty("患者就诊记录")
    private MedicalRecordsVO medicalRecord;

    @ApiModelProperty("随访计划")
    private PatientFollowupPlanVO followUpVO;
}
