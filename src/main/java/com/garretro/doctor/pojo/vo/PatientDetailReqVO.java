package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class PatientDetailReqVO {
    /**
     * Ids are strings, matching MedicalRecordsVO.doctorId and patientId.
     */
    private String doctorId;

    private String patientId;

    /** the platform (node) whose records are read: NodeRemoteService calls ${domainName}{appCode}/... */
    private String appCode;
}
