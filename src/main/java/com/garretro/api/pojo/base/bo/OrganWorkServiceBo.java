/*
 * Request body of listOrganServInfoByServCode. It declares no fields of its own.
 */
package com.garretro.api.pojo.base.bo;

import lombok.Data;

@Data
public class OrganWorkServiceBo {
}
