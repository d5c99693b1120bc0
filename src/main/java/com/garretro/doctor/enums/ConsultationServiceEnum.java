/*
 * Pairs each service code string with an integer consultation code and offers a reverse lookup
 * from the string.
 */
package com.garretro.doctor.enums;

import org.apache.commons.lang3.StringUtils;

public enum  ConsultationServiceEnum {


    YLTTW_SERVICE_PRICE_CODE("51110",101),
    YLTSP_SERVICE_PRICE_CODE("51120",103),
    YCTW_SERVICE_PRICE_CODE("52110",105),
    YCSP_SERVICE_PRICE_CODE("52120",107);

    private String serviceCode;

    private int consultationServiceCode;

   /**
    * Returns null for blank input or for a code matching no constant. Matching is exact string
    * equality, so "51110" yields YLTTW_SERVICE_PRICE_CODE, whose consultation code is 101.
    */
   public static ConsultationServiceEnum getByServiceCode(String serviceCode) {
        if (StringUtils.isBlank(serviceCode)) {
            return null;
        }
        ConsultationServiceEnum[] serviceEnums = values();
        for (ConsultationServiceEnum consultationServiceEnum : serviceEnums) {
            if (consultationServiceEnum.getServiceCode().equals(serviceCode)) {
                return consultationServiceEnum;
            }
        }
        return null;
    }

    ConsultationServiceEnum(String serviceCode, int consultationServiceCode){
        this.serviceCode = serviceCode;
        this.consultationServiceCode = consultationServiceCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getConsultationServiceCode() {
        return consultationServiceCode;
    }
}
