/*
 * Flat row for one sub-service of a doctor service, pairing the service code and name with the
 * standard first-level department, hospital department and doctor it belongs to.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 医生服务子服务集合
 */
@Data
@ApiModel(value = "医生服务子服务集合")
public class DocNodeServiceVo{

    @ApiModelProperty(value = "服务code")
    private String servCode;

    @ApiModelProperty(value = "服务名称")
    private String servName;

    /**
     * Department IDs here are Integer while doctorId is Long, unlike the Long department IDs in
     * the famous-doctor request.
     */
    @ApiModelProperty(value = "标准一级科室id")
    private Integer stdFirstDeptId;

    @ApiModelProperty(value = "标准一级科室名称")
    private String stdFirstDeptName;

    @ApiModelProperty(value = "医院科室id")
    private Integer deptId;

    @ApiModelProperty(value = "医院科室名称")
    private String deptName;

    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;


}
