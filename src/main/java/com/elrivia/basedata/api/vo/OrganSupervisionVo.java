/*
 * Organisation supervision record: id, name, app code, regulatory code and an Integer regulatory
 * status.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class OrganSupervisionVo {
    private Integer regulatoryStatus;

    private String appCode;

    private Long id;
    private String organName;
    private String regulatoryCode;
}
