/*
 * seq is a String here, while the group entity stores a Byte.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DocRelationGroupReqVo {
    private String appCode;

    private Long doctorId;

    private String name;

    private String seq;
}
