/*
 * Describes one department entry; every id here, parentDeptId included, is a String, while
 * featureFlag and level are Integers.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class GuideDeptListVo {
    private String deptIntro;

    private String treatrange;

    private String parentDeptId;

    private String deptAddr;

    private Integer featureFlag;

    private Integer level;

    /**
     * As a boxed Boolean, Lombok names its accessors getIsHTML and setIsHTML.
     */
    private Boolean isHTML;

    private String deptUrl;
    private String deptId;

    private String deptName;
}
