/*
 * Nursing service configuration: separate BigDecimal prices for morning, afternoon and weekend,
 * with morning, afternoon and night time windows. Times and ids are plain Strings, so their format
 * is not checked here.
 */
package com.elrivia.basedata.api.vo;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class ServiceNursingConfigReqVo {
    private Date createTime;

    private String doctorId;
    private BigDecimal amPrice;

    private String amTimeEnd;

    private String amTimeStart;

    private BigDecimal pmPrice;

    private String nightTimeEnd;

    private String nightTimeStart;

    private String pmTimeEnd;

    private String pmTimeStart;

    private Integer servTime;

    private Integer numLimit;

    private Integer dailyLimit;

    private String appCode;

    private String deptId;

    private String organId;

    private BigDecimal weekendPrice;
}
