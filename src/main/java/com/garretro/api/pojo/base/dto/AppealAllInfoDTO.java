/*
 * Appeal list filter with paging. Every time bound is a plain String, so no date format is checked
 * when it binds.
 */
package com.garretro.api.pojo.base.dto;

import lombok.Data;

@Data
public class AppealAllInfoDTO {
    private Integer dateType;

    private String timeEnd;

    private String timeStart;

    private Integer pageNum;

    private Integer pageSize;
    private String createTimeEnd;

    private String createTimeStart;

    private String commentEndTime;

    private String commentStartTime;
}
