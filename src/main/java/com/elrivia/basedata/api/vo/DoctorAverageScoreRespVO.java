/*
 * Carries a doctor id with its average score, both held as Strings.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorAverageScoreRespVO {
    private String doctorId;

    private String averageScore;
}
