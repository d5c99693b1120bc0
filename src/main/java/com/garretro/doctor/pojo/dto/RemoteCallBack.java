/*
 * Holds a single nullable Integer status from a remote call.
 */
package com.garretro.doctor.pojo.dto;

import lombok.Data;

@Data
public class RemoteCallBack {
    private Integer status;
}
