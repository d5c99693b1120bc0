/*
 * Batch request to set one service on many doctor workplace ids, with status, property, config and
 * nested child service settings.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class BatchSetDocServiceReq {
    private List<Long> doctorWorkIds;

    private String serviceCode;

    private Integer status;

    private String property;

    private String serviceConfig;

    private String appCode;

    private Long organId;

    private List<ChildServiceInfo> childService;
}
