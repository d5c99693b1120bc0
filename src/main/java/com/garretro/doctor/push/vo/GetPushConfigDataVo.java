/*
 * Holds six string fields describing a push configuration: client code, sign code, user type,
 * device type, and doctor and patient SMS signature codes. It is a plain mutable bean with no
 * validation. equals, hashCode and toString all use the same six fields, so while unchanged, two
 * instances with equal values behave as one key in hash-based collections.
 */
package com.garretro.doctor.push.vo;

public class GetPushConfigDataVo {
    /**
     * 查询推送配置返回的值 ClientCode
     */

    private String clientCode;

    /**
     * 短信签名
     */

    private String signCode;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 短信医生签名
     */
    private String doctorCode;

    /**
     * 短信患者签名
     */
    private String patientCode;

    public String getClientCode() {
        return this.clientCode;
    }

    public String getSignCode() {
        return this.signCode;
    }

    public String getUserType() {
        return this.userType;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getDoctorCode() {
        return this.doctorCode;
    }

    public String getPatientCode() {
        return this.patientCode;
    }

    /**
     * Setters store values as given, with no trimming or null checks; changing a field after an
     * instance is placed in a hash-based collection changes its hash.
     */
    public void setClientCode(final String clientCode) {
        this.clientCode = clientCode;
    }

    public void setSignCode(final String signCode) {
        this.signCode = signCode;
    }

    public void setUserType(final String userType) {
        this.userType = userType;
    }

    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDoctorCode(final String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setPatientCode(final String patientCode) {
        this.patientCode = patientCode;
    }

    /**
     * Compares fields in declaration order with null-safe equals and stops at the first
     * difference; two nulls match, but a null never equals a non-null string.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetPushConfigDataVo)) return false;
        final GetPushConfigDataVo other = (GetPushConfigDataVo) o;
        // Asking the other object's canEqual keeps the relation symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$clientCode = this.getClientCode();
        final Object other$clientCode = other.getClientCode();
        if (this$clientCode == null ? other$clientCode != null : !this$clientCode.equals(other$clientCode))
            return false;
        final Object this$signCode = this.getSignCode();
        final Object other$signCode = other.getSignCode();
        if (this$signCode == null ? other$signCode != null : !this$signCode.equals(other$signCode)) return false;
        final Object this$userType = this.getUserType();
        final Object other$userType = other.getUserType();
        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType)) return false;
        final Object this$deviceType = this.getDeviceType();
        final Object other$deviceType = other.getDeviceType();
        if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
            return false;
        final Object this$doctorCode = this.getDoctorCode();
        final Object other$doctorCode = other.getDoctorCode();
        if (this$doctorCode == null ? other$doctorCode != null : !this$doctorCode.equals(other$doctorCode))
            return false;
        final Object this$patientCode = this.getPatientCode();
        final Object other$patientCode = other.getPatientCode();
        if (this$patientCode == null ? other$patientCode != null : !this$patientCode.equals(other$patientCode))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to refuse equality with a plain
     * GetPushConfigDataVo.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GetPushConfigDataVo;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 59, using 43 for null. For an instance with all
        // six fields null, the result goes 1, 102, 6061, 357642, 21100921, 1244954382, and the
        // last step overflows int and wraps to 437864549.
        final int PRIME = 59;
        int result = 1;
        final Object $clientCode = this.getClientCode();
        result = result * PRIME + ($clientCode == null ? 43 : $clientCode.hashCode());
        final Object $signCode = this.getSignCode();
        result = result * PRIME + ($signCode == null ? 43 : $signCode.hashCode());
        final Object $userType = this.getUserType();
        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
        final Object $deviceType = this.getDeviceType();
        result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
        final Object $doctorCode = this.getDoctorCode();
        result = result * PRIME + ($doctorCode == null ? 43 : $doctorCode.hashCode());
        final Object $patientCode = this.getPatientCode();
        result = result * PRIME + ($patientCode == null ? 43 : $patientCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all six fields by name; null fields print as null.
        return "GetPushConfigDataVo(clientCode=" + this.getClientCode() + ", signCode=" + this.getSignCode() + ", userType=" + this.getUserType() + ", deviceType=" + this.getDeviceType() + ", doctorCode=" + this.getDoctorCode() + ", patientCode=" + this.getPatientCode() + ")";
    }
}
