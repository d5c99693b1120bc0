/*
 * Doctor filter by service code, hospital department and search text.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class DoctorByParamDTO {
    private String servCode;
    private String hospitalDeptId;

    private String searchParam;
}
