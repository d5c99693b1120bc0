/*
 * Hospital service entry for API responses, with ids, settlement mode and platform and hospital
 * ratios; it nests instances of itself as child services, forming a tree.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Data
@ApiModel("医院服务列表信息")
public class OrganServiceVo {

    @ApiModelProperty("系统服务id")
    private String displayId;

    @ApiModelProperty("医院服务id")
    private Long serviceId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务code")
    private String serviceCode;

    @ApiModelProperty("服务状态")
    private Integer status;

    @ApiModelProperty("父服务code")
    private String parentCode;

    @ApiModelProperty(value = "结算方式",notes = "1:为月结,2:为单笔",example = "1")
    private Integer settlement;

    @ApiModelProperty("平台比例")
    private BigDecimal platFormRatio;

    @ApiModelProperty("医院比例")
    private BigDecimal organRatio;

    /**
     * Starts as an empty list, so a leaf service has a non-null, empty list of children unless a
     * setter replaces it.
     */
    @ApiModelProperty("医院子服务")
    private List<OrganServiceVo> childService = new ArrayList<>();
}
