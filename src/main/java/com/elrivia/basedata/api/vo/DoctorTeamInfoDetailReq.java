/*
 * Holds organization, app and department ids and names; no field is validated, so any may be null.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorTeamInfoDetailReq {


    private String organId;

    private String organCode;

    private String appCode;

    private String firstStandDeptId;

    private String firstStandDeptName;

    private String hospitalDeptId;

    private String hospitalDeptName;


}
