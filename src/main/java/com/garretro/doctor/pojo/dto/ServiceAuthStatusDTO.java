/*
 * Reports one service's code, name and on/off permission state. equals compares all three fields
 * with null matching only null, and hashCode folds them with the same 59-multiplier scheme, so
 * instances with equal fields collapse to one entry in a set. canEqual lets a subclass refuse
 * equality with a base instance.
 */
package com.garretro.doctor.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

public class ServiceAuthStatusDTO {
    @ApiModelProperty("服务code")
    private String serviceCode;
    @ApiModelProperty("服务名称")
    private String serviceName;
    @ApiModelProperty("服务权限状态：1开 0关闭")
    private Integer authStatus;

    public String getServiceCode() {
        return this.serviceCode;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public Integer getAuthStatus() {
        return this.authStatus;
    }

    public void setServiceCode(final String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(final String serviceName) {
        this.serviceName = serviceName;
    }

    public void setAuthStatus(final Integer authStatus) {
        this.authStatus = authStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ServiceAuthStatusDTO)) return false;
        final ServiceAuthStatusDTO other = (ServiceAuthStatusDTO) o;
        // The reversed call to other.canEqual keeps equals symmetric when one side is a subclass
        // that overrides canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$serviceCode = this.getServiceCode();
        final Object other$serviceCode = other.getServiceCode();
        if (this$serviceCode == null ? other$serviceCode != null : !this$serviceCode.equals(other$serviceCode))
            return false;
        final Object this$serviceName = this.getServiceName();
        final Object other$serviceName = other.getServiceName();
        if (this$serviceName == null ? other$serviceName != null : !this$serviceName.equals(other$serviceName))
            return false;
        final Object this$authStatus = this.getAuthStatus();
        final Object other$authStatus = other.getAuthStatus();
        // Integer.equals compares values, so two separately boxed 1s match here even when they are
        // distinct objects.
        if (this$authStatus == null ? other$authStatus != null : !this$authStatus.equals(other$authStatus))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ServiceAuthStatusDTO;
    }

    @Override
    public int hashCode() {
        // Worked example: serviceCode "A" (hash 65), other fields null gives 1*59+65 = 124, then
        // 124*59+43 = 7359, then 7359*59+43 = 434224.
        final int PRIME = 59;
        int result = 1;
        final Object $serviceCode = this.getServiceCode();
        result = result * PRIME + ($serviceCode == null ? 43 : $serviceCode.hashCode());
        final Object $serviceName = this.getServiceName();
        result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
        final Object $authStatus = this.getAuthStatus();
        result = result * PRIME + ($authStatus == null ? 43 : $authStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ServiceAuthStatusDTO(serviceCode=" + this.getServiceCode() + ", serviceName=" + this.getServiceName() + ", authStatus=" + this.getAuthStatus() + ")";
    }
}
