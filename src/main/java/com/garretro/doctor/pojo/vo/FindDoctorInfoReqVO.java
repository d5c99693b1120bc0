/*
 * Request body for looking up doctors' basic records in one hospital by employee code. Lombok
 * generates its accessors, equality and toString.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @Description 根据工号查询医生基本信息
 */
@Data
@ToString
@EqualsAndHashCode
public class FindDoctorInfoReqVO {

    @NotNull(message = "医院id不能为空")
    @ApiModelProperty(value = "医院ID")
    private Long organId;

    @NotEmpty(message = "工号集合不能为空")
    @ApiModelProperty(value = "工号的集合")
    private List<String> emplCodeList;

}
