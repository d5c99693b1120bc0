/*
 * Request bean with a single String organId and Lombok-generated accessors.
 */
package com.garretro.api.pojo.base.dto.dept;

import lombok.Data;

@Data
public class FetchAdvisoryDeptReq {
    /** 机构id */
    private String organId;
}
