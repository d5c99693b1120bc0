/*
 * Carries the settings for a consultation service at one hospital, which can apply to several
 * doctors at once. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * The Swagger annotations only document the fields for the API.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class RequestServiceConfigListVo {
    /**
     * This is a list of ids, while every other setting below is a single value.
     */
    private List<String> doctorId;

    private String hospitalId;

    @ApiModelProperty(value = "价格")
    private BigDecimal price;

    @ApiModelProperty(value = "服务有效时间")
    private Integer servTime;

    @ApiModelProperty(value = "服务有效时间单位：1分钟，2小时")
    private Integer timeUnit;

    @ApiModelProperty(value = "每日限制人数")
    private Integer dailyLimit;

    @ApiModelProperty(value = "医生回复条数限制")
    private Integer numLimit;

    /**
     * Paired with orderTimeUnit, declared further down.
     */
    @ApiModelProperty(value = "未排班订单有效时间")
    private Integer orderTime;

    @ApiModelProperty(value = "公告")
    private String notice;

    @ApiModelProperty(value = "状态")
    private Integer status;

    private String appCode;

    @ApiModelProperty(value = "是否有排班1/-1")
    private Integer isSchedule;

    @ApiModelProperty(value = "操作类型：1新增，2修改")
    private Integer operationType;

    @ApiModelProperty(value = "上班时间")
    private String startOfficeTime;

    @ApiModelProperty(value = "下班时间")
    private String endOfficeTime;

    @ApiModelProperty(value = "未排班订单有效时间单位：1分钟，2小时")
    private Integer orderTimeUnit;

    @ApiModelProperty(value = "服务code")
    private String serviceCode;


}
