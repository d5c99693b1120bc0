/*
 * Patient id and name pair for a user's patient list.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class UserPatientListRespVO {
    private String patientId;

    private String patientName;
}
