/*
 * Per-doctor figures; satisfied is primitive and defaults to 0.0, while servTimes may be null.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

/**
 * 注册服务统计
 **/
@Data
public class RegisteredStatisticVo {
    private double satisfied;
    private Integer servTimes;
    private String doctorId;
}
