/*
 * String organId and sevrCode with a list of Integer deptIds.
 */
package com.garretro.api.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class SevrCodeGetDeptReqVO {
    private String organId;

    private String sevrCode;

    private List<Integer> deptIds;
}
