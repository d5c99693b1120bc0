/*
 * Node id and name with organCode, appCode and an Integer organNum count.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class OrganNodeInfoVO {
    private Integer nodeId;
    private String nodeName;
    private String organCode;
    private String appCode;
    private Integer organNum;
}
