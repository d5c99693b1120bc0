/*
 * Doctor id paired with an account string and a display name.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DoctorImInformInfo {
    private String doctorId;

    private String account;

    private String name;
}
