/*
 * Pairs a Long doctorId with one parentCode string.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class ParentCodeVo {
    private Long doctorId;

    private String parentCode;
}
