/*
 * Query parameters for one page of doctors from the famous-doctor ranking, limited to one hospital
 * department. The department ID and the hospital ID are both required.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotNull;

/**
 * pageNum and pageSize are primitive ints, so an omitted value arrives as 0 rather than null, and
 * neither field has validation bounds.
 */
@Data
@EqualsAndHashCode
@ApiModel(value = "获取名医榜医生参数类")
public class GetFamousDoctorReqVo {

    /**
     * 医院科室ID
     */
    @ApiModelProperty(value = "医院科室ID")
    @NotNull(message = "医院科室ID不能为空")
    private Long hospitalDeptId;

    /**
     * 医院ID
     */
    @ApiModelProperty(value = "医院ID")
    @NotNull(message = "医院ID不能为空")
    private Long organId;

    /**
     * 页码数
     */
    @ApiModelProperty(value = "页码数")
    private int pageNum;

    /**
     * 每页条数
     */
    @ApiModelProperty(value = "每页条数")
    private int pageSize;

}
