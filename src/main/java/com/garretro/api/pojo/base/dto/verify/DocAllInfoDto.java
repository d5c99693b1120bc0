/*
 * Pairs an organId with a doctorId, both held as Strings.
 */
package com.garretro.api.pojo.base.dto.verify;

import lombok.Data;

@Data
public class DocAllInfoDto {
    private String organId;

    private String doctorId;
}
