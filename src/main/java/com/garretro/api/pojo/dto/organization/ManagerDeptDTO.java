/*
 * Standard department fields with type, icon, status and name; relDeptId is a String here, not an
 * Integer.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class ManagerDeptDTO {
    private Integer type;

    private String iconUrl;

    private Integer status;

    private String stdDeptName;

    private String relDeptId;

    private Integer stdDeptId;
}
