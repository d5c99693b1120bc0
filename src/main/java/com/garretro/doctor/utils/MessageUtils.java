/*
 * Resolves a message code from the UTF-8 i18n/messages bundles in the current locale, which
 * LocaleContextHolder supplies. Because the code is used as the default message, a code missing
 * from the bundles comes back as itself instead of throwing.
 */
package com.garretro.doctor.utils;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * 国际化消息：按错误码取当前语言的错误信息
 */
public class MessageUtils {
    private static final ResourceBundleMessageSource MESSAGE_SOURCE = new ResourceBundleMessageSource();

    static {
        MESSAGE_SOURCE.setBasename("i18n/messages");
        MESSAGE_SOURCE.setDefaultEncoding("UTF-8");
        MESSAGE_SOURCE.setUseCodeAsDefaultMessage(true);
    }

    private MessageUtils() {
    }

    public static String get(String code) {
        return MESSAGE_SOURCE.getMessage(code, null, LocaleContextHolder.getLocale());
    }
}
