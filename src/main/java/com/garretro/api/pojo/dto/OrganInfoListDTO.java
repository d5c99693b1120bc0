/*
 * Paged organization query accepting several status values, an organization name and an app code.
 */
package com.garretro.api.pojo.dto;

import java.util.List;
import lombok.Data;

@Data
public class OrganInfoListDTO {
    private List<Integer> statusArr;

    private Integer pageNum;

    private Integer pageSize;

    private String organName;
    private String appCode;
}
