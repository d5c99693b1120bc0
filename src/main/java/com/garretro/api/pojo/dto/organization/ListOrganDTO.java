/*
 * Paged organization listing by several hospital ids, a service code, an app code and a city code.
 */
package com.garretro.api.pojo.dto.organization;

import java.util.List;
import lombok.Data;

@Data
public class ListOrganDTO {
    private Integer pageSize;

    private Integer pageNum;

    private List<Long> hospitalId;

    private String serviceCode;

    private String appCode;
    private String cityCode;
}
