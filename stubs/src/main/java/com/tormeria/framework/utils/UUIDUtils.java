/*
 * Stand-in for the company framework com.tormeria.framework (not served by any registry):
 * a random id without dashes.
 */
package com.tormeria.framework.utils;

import java.util.UUID;

public class UUIDUtils {
    private UUIDUtils() {
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
