/*
 * Paged request for listDeptDoctorInfo: page number and size, an Integer hospitalDeptId, a
 * servCode and a free-text searchParam.
 */
package com.garretro.api.pojo.base.dto.orgnazition;

import lombok.Data;

@Data
public class ListDeptDoctorDTO {
    private Integer pageNum;

    private Integer pageSize;

    private Integer hospitalDeptId;

    private String servCode;

    private String searchParam;
}
