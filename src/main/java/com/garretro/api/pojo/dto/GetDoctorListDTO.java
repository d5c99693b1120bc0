package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class GetDoctorListDTO {

    /**
     * 总量
     */
    private Long total;

    /**
     * 通过的数量
     */
    private Long passTotal;

}
