/*
 * Pairs a doctor id with a department id as a mutable bean; without equals or hashCode, instances
 * compare by identity.
 */
package com.garretro.doctor.pojo.dto;

public class DoctorIdAndDeptIdDTO {
    private Long doctorId;
    private Long deptId;

    public Long getDoctorId() {
        return this.doctorId;
    }

    public Long getDeptId() {
        return this.deptId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }
}
