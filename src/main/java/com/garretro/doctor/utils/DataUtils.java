/*
 * Turns a yyyy-MM-dd date text into an earlier date in the same format, shifted by a number of
 * days or by three months. Every public method parses, shifts and formats through one shared
 * formatter.
 */
package com.garretro.doctor.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * 日期工具：由 yyyy-MM-dd 的日期推算之前的日期
 */
public class DataUtils {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private DataUtils() {
    }

    /** 一周前 */
    public static String getWeek(String date) {
        return minusDays(date, 7);
    }

    /** 前一天 */
    public static String getLastDay(String date) {
        return minusDays(date, 1);
    }

    /** 近三天的第一天（今天、昨天、前天） */
    public static String getLastThreeDay(String date) {
        // The shift is 2, not 3, because the input date counts as the first of the three days.
        return minusDays(date, 2);
    }

    /** 七天前 */
    public static String getLastSevenDay(String date) {
        return minusDays(date, 7);
    }

    /** 三个月前 */
    public static String getLastThreeMonthDay(String date) {
        // minusMonths clamps to the last valid day of the target month, so a day 31 can come back
        // as 30, or as the end of February.
        return LocalDate.parse(date, FORMAT).minusMonths(3).format(FORMAT);
    }

    /**
     * Text not in yyyy-MM-dd form makes parse throw DateTimeParseException. The static formatter
     * is immutable and shared by all threads.
     */
    private static String minusDays(String date, int days) {
        return LocalDate.parse(date, FORMAT).minusDays(days).format(FORMAT);
    }
    private String week;

    private String lastThreeMonthDay;

    private String lastDay;

    private String lastSevenDay;

    private String lastThreeDay;
}
