/*
 * One row of the business doctor list: doctor, organisation and department identity, a BigDecimal
 * price with a String config, and profession details.
 */
package com.elrivia.basedata.api.vo;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class RetBusinessDoctorListVo {
    private Long doctorId;

    private Long organId;

    private BigDecimal price;
    private String config;

    private String doctorName;

    private String headPortrait;

    private String organName;

    private Long hospitalDeptId;

    private String hospitalDeptName;

    private String professionCode;

    private String profession;

    private String speciality;

    private Integer doctorType;
}
