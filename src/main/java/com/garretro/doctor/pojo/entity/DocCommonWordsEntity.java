/*
 * Record of a doctor's saved common phrase, with id, creation and update times, and an integer
 * status; Lombok generates the accessors.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * Description: 医生常用语
 */
@Data
public class DocCommonWordsEntity {
    private Long xId;
    private Date xCreateTime;
    private Date xUpdateTime;
    private String doctorId;
    private String commonWords;
    private Integer status;

}
