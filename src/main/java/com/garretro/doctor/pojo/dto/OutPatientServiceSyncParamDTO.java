/*
 * Carries the settings for one outpatient service across a list of doctor and department pairs:
 * hospital, price, time and count limits, status flags, codes and an id string. Every field is a
 * nullable wrapper or String set through a plain setter with no checks. No equals or hashCode is
 * defined, so two instances with the same values are still unequal and behave as distinct keys in
 * a set or map.
 */
package com.garretro.doctor.pojo.dto;

import java.math.BigDecimal;
import java.util.List;

public class OutPatientServiceSyncParamDTO {

    /**
     * Each element is one DoctorIdAndDeptIdDTO; setDoctorInfo stores the caller's list reference,
     * so later changes to that list show through here.
     */
    private List<DoctorIdAndDeptIdDTO> doctorInfo;

    private String hospitalId;

    /**
     * BigDecimal keeps the decimal amount exact, which a double would not.
     */
    private BigDecimal price;

    /**
     * servTime and timeUnit are separate Integers; nothing here links them or checks their range,
     * so any pairing is left to the caller.
     */
    private Integer servTime;

    private Integer timeUnit;

    private Integer dailyLimit;

    private Integer numLimit;

    /**
     * orderTime and orderTimeUnit likewise carry no range check and may be null.
     */
    private Integer orderTime;

    private Integer orderTimeUnit;

    private Integer status;

    private String appCode;

    private Integer isSchedule;

    private Integer operationType;

    private String serviceCode;

    private Integer outerCourtyard;

    public List<DoctorIdAndDeptIdDTO> getDoctorInfo() {
        return this.doctorInfo;
    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public Integer getServTime() {
        return this.servTime;
    }

    public Integer getTimeUnit() {
        return this.timeUnit;
    }

    public Integer getDailyLimit() {
        return this.dailyLimit;
    }

    public Integer getNumLimit() {
        return this.numLimit;
    }

    public Integer getOrderTime() {
        return this.orderTime;
    }

    public Integer getOrderTimeUnit() {
        return this.orderTimeUnit;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public Integer getIsSchedule() {
        return this.isSchedule;
    }

    public Integer getOperationType() {
        return this.operationType;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public Integer getOuterCourtyard() {
        return this.outerCourtyard;
    }

    public void setDoctorInfo(List<DoctorIdAndDeptIdDTO> doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setServTime(Integer servTime) {
        this.servTime = servTime;
    }

    public void setTimeUnit(Integer timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setDailyLimit(Integer dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setNumLimit(Integer numLimit) {
        this.numLimit = numLimit;
    }

    public void setOrderTime(Integer orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderTimeUnit(Integer orderTimeUnit) {
        this.orderTimeUnit = orderTimeUnit;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setIsSchedule(Integer isSchedule) {
        this.isSchedule = isSchedule;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setOuterCourtyard(Integer outerCourtyard) {
        this.outerCourtyard = outerCourtyard;
    }

    /**
     * Declared after the accessors but is an ordinary field; it is one String, and nothing here
     * splits or parses it into separate ids.
     */
    private String pharmaceuticalIds;

    public String getPharmaceuticalIds() {
        return pharmaceuticalIds;
    }

    public void setPharmaceuticalIds(String pharmaceuticalIds) {
        this.pharmaceuticalIds = pharmaceuticalIds;
    }
}
