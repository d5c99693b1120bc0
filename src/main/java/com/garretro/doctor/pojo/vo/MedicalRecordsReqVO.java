/*
 * Request body for a paged lookup by doctor and patient: paging fields come from PageVO, and both
 * ids are rejected when null, empty or whitespace-only.
 */
package com.garretro.doctor.pojo.vo;

import com.garretro.api.pojo.base.vo.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@ApiModel("患者在线复诊请求参数")
@Data
public class MedicalRecordsReqVO extends PageVO {

    @ApiModelProperty(value = "医生ID")
    @NotBlank(message = "医生的id不能为空")
    private String doctorId;

    @NotBlank(message = "患者的id不能为空")
    @ApiModelProperty(value = "患者ID")
    private String patientId;
}
