/*
 * Paged hospital query by name and a list of accepted status values.
 */
package com.garretro.api.pojo.dto;

import java.util.List;
import lombok.Data;

@Data
public class UcHospitalInfoDTO {
    private List<Integer> statusArr;

    private Integer pageNum;

    private Integer pageSize;

    private String hospitalName;
}
