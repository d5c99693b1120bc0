/*
 * One custom classification as returned by findByOrganId; whetherModified tells whether it may be
 * edited.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DeptCustomClassifyVO {
    private Long id;

    private String viewId;

    private Long organId;

    private String classifyCode;

    private String classifyName;

    /** 是否可修改 0=否 1=是 */
    private Integer whetherModified;

    private Integer status;
}
