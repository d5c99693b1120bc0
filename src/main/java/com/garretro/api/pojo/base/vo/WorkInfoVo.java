/*
 * A doctor's workplace entry: workplace id, share code, organization code, titles, profession,
 * introduction and department id.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class WorkInfoVo {
    private String workplacesId;

    private String shareCode;

    private String organCode;
    private String standardTitle;

    private String hospitalTitle;

    private String profession;

    private String introduction;

    private String deptId;
}
