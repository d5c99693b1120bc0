/*
 * Input to savePatientDoctorRelation. Every field is a String, including the patient, doctor, user
 * and group ids that are Longs in other request objects. It also carries card number, label, phone
 * and patient name.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class SaveDoctorRelationReqVo {
    private String patientId;

    private String cardNo;

    private String appCode;

    private String doctorId;

    private String userId;

    private String groupId;

    private String label;

    private String phone;
    private String patientName;
}
