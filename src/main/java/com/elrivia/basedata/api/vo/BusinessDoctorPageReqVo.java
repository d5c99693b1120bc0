/*
 * The same filter as BusinessDoctorListReqVo plus pageNum and pageSize, with no defaults set here.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class BusinessDoctorPageReqVo {
    private Integer status;

    private Integer pageNum;

    private Integer pageSize;

    private String serviceCode;

    private Long organId;
}
