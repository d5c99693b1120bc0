/*
 * Converts the gender codes M and F to a numeric code or a Chinese label, and computes an age in
 * whole years from a 15- or 18-character ID number.
 */
package com.garretro.doctor.utils;

import com.tormeria.framework.utils.IdCardUtil;

import java.util.Calendar;

public class GenderUtils {

    /**
     * Matching is case-sensitive: M gives 1, F gives 2, and anything else, null included, gives 0.
     */
    public static byte getSexCode(String genderCode){
        byte sex=0;
        if("M".equals(genderCode)){
            sex= 1;
        }
        if("F".equals(genderCode)){
            sex= 2;
        }
        return sex;
    }
    /**
     * Unknown or null codes give an empty string.
     */
    public static String getSexName(String genderCode){
        String sexName="";
        if("M".equals(genderCode)){
            sexName= "男";
        }
        if("F".equals(genderCode)){
            sexName="女";
        }
        return sexName;
    }
    /**
     * The birth year comes from characters 6 to 9 and month-day from characters 10 to 13. Age is
     * the current year minus the birth year, less one if the current month*100+day (e.g. 301 for
     * month 3, day 1) is below the birth month-day (e.g. 615). Null, short or non-numeric input
     * ends in the catch and returns 0.
     */
    public static  int getAgeByIdCard(String idCard) {
        //获取出生年份
        try{
            if (idCard.length() == 15){
                idCard = IdCardUtil.convert15CardTo18(idCard);
            }
            // A null result from the 15-to-18 conversion also gives age 0.
            if (idCard == null){
                return 0;
            }
            String year = idCard.substring(6, 10);
            //获取当前年份
            Calendar cal = Calendar.getInstance();
            int iCurrYear = cal.get(Calendar.YEAR);
            //计算整岁数
            int iAge = iCurrYear - Integer.valueOf(year).intValue();
            int iBirthMonthDay = Integer.parseInt(idCard.substring(10, 14));
            int iCurrMonthDay = (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
            if (iCurrMonthDay < iBirthMonthDay) {
                iAge--;
            }
            return iAge;
        }catch (Exception e){
            return 0;
        }

    }
}
