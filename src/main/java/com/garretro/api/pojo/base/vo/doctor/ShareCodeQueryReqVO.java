/*
 * Request naming the doctor whose share code is wanted.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class ShareCodeQueryReqVO {
    private String doctorId;
}
