package com.garretro.doctor.pojo.vo;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * A patient's visit (medical) records with one doctor, as the node's getDoctorMedicalRecords answers them.
 */
@Data
public class MedicalRecordsVO {
    private String doctorId;

    private String patientId;

    /**
     * total is set on its own and is not computed from records.size().
     */
    private Integer total;

    private List<Map<String, Object>> records;
}
