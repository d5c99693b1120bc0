/*
 * Two String fields, stdseconddeptid and stdseconddeptname, named in all lower case.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class QueryHisDeptScheduleVo {
    private String stdseconddeptid;

    private String stdseconddeptname;
}
