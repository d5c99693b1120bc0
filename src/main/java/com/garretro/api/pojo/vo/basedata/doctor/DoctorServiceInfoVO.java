/*
 * A service code and name with Integer status and a list of price entries.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.List;
import lombok.Data;

@Data
public class DoctorServiceInfoVO {
    private String serviceCode;

    private List<DoctorServicePriceVO> servicePriceVOS;

    private String serviceName;

    private Integer status;
}
