/*
 * Doctor query: status, paging, name, code, organ, appCode and hospital department.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class ListDoctReq {
    /**
     * Static, so Lombok leaves it out of accessors, equals, hashCode and toString.
     */
    public static final Integer STATUS_VALID = 1;

    private Integer status;

    private Integer pageNum;

    private Integer pageSize;

    private String doctorName;

    private String doctorCode;

    private Long organId;

    private String appCode;

    private Long hospitalDeptId;
}
