/*
 * Input to updatePatientLabel: a label text for a Long doctor id and a Long patient id pair.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class PatientLabelVO {
    private Long doctorId;

    private Long patientId;

    private String label;
}
