package com.elrivia.basedata.api.vo;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class RetBusinessDoctorListVo {
    private Long doctorId;

    private Long organId;

    private BigDecimal price;
    private String config;
}
