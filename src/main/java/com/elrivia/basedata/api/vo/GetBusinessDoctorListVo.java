/*
 * Paged query for business doctors by service code, doctor type, organisation and doctor name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class GetBusinessDoctorListVo {
    private Integer pageNum;

    private Integer pageSize;

    private String serviceCode;

    private Integer doctorType;

    private Long organId;

    private String doctorName;
}
