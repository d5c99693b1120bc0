/*
 * Dictionary-style row with dicCode, dicName, parentCode, iconUrl and remark, plus a Long id and
 * BigDecimal amount.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class DoctorServicesRes {
    private BigDecimal amount;

    private Long id;

    private String dicCode;

    private String dicName;

    private String parentCode;

    private String iconUrl;

    private String remark;
}
