/*
 * Long doctorId, Integer status, groupCode and a list of service code and amount pairs.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.List;
import lombok.Data;

@Data
public class InDoServiceStatus {
    private Long doctorId;

    private Integer status;

    private List<ServiceCodeAndAmount> list;

    private String groupCode;
}
