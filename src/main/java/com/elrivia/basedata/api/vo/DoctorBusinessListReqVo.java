/*
 * Filters doctors by an Integer status, a list of Long doctor ids and a service code.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class DoctorBusinessListReqVo {
    private Integer status;

    private List<Long> doctorIds;

    private String serviceCode;
}
