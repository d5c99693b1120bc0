/*
 * Links userId and doctorId under appCode, with Byte status and visited values.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class UserDoctorRelationVo {
    private Long doctorId;

    private String appCode;

    private String userId;

    private Byte status;

    private Byte visited;
}
