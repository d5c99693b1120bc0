/*
 * Wraps a list of DocAllInfoDto entries, each pairing an organId with a doctorId as Strings.
 */
package com.garretro.api.pojo.base.dto;

import com.garretro.api.pojo.base.dto.verify.DocAllInfoDto;
import java.util.List;
import lombok.Data;

@Data
public class FeignQueryDocAndTeamInfoDTO {
    private List<DocAllInfoDto> doctorDTOs;
}
