/*
 * Pairs a label's Long id with its display name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorLabelVO {
    private Long labelId;
    private String labelName;
}
