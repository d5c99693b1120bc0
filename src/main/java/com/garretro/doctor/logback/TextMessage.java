/*
 * Plain payload holder with two string fields and Lombok accessors.
 */
package com.garretro.doctor.logback;

import lombok.Data;

@Data
public class TextMessage {
    private String content;

    private String text;
}
