/*
 * Hospital filter: accepted status values, hospital name and code.
 */
package com.garretro.api.pojo.dto;

import java.util.List;
import lombok.Data;

@Data
public class GetHospitalInfoDTO {
    private List<Integer> statusArr;

    private String hospitalName;
    private String hospitalCode;
}
