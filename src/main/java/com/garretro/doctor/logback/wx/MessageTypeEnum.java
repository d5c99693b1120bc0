/*
 * Single lowercase constant, so name() yields exactly the string text.
 */
package com.garretro.doctor.logback.wx;

/**
 * 企业微信机器人消息类型
 */
public enum MessageTypeEnum {
    text
}
