/*
 * Stand-in for the company framework com.tormeria.framework (not served by any registry):
 * reads gender and age from a Chinese resident identity card number (GB 11643).
 */
package com.tormeria.framework.utils;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardUtil() {
    }

    /** "M" or "F" from the sex digit (17th of 18, 15th of 15); null when the number has neither length. */
    public static String getGenderByIdCard(String idCard) {
        String card = to18(idCard);
        if (card == null) {
            return null;
        }
        return (card.charAt(16) - '0') % 2 == 1 ? "M" : "F";
    }

    /** Whole years from the birth date in the number to today. */
    public static int getAgeByIdCard(String idCard) {
        String card = to18(idCard);
        if (card == null) {
            return 0;
        }
        LocalDate birth = LocalDate.parse(card.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        return Period.between(birth, LocalDate.now()).getYears();
    }

    /** A 15-digit number to 18 digits (century 19 and the check code); null when it is not 15 digits. */
    public static String convert15CardTo18(String idCard) {
        if (idCard == null || !idCard.matches("\\d{15}")) {
            return null;
        }
        String body = idCard.substring(0, 6) + "19" + idCard.substring(6);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        return body + CHECK_CODES[sum % 11];
    }

    private static String to18(String idCard) {
        if (idCard == null) {
            return null;
        }
        String card = idCard.trim();
        if (card.length() == 15) {
            return convert15CardTo18(card);
        }
        return card.matches("\\d{17}[\\dXx]") ? card : null;
    }
}
