/*
 * Request body of getOrganInfoByUrHospitalIdReq. It declares no fields of its own.
 */
package com.garretro.api.pojo.base.dto.organ;

import lombok.Data;

@Data
public class OrganInfoByOrganCodeReq {
}
