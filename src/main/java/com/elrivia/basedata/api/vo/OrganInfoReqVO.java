/*
 * Organisation details request; organId is an Integer here, whereas several sibling objects use
 * Long.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class OrganInfoReqVO {
    private Integer organId;
    private String organName;
    private String appCode;
    private String organOnOff;
    private String logo;
    private String calligraphyName;
    private String organBackground;
    private String organLabel;
}
