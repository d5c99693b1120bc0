/*
 * Checks an object against the package's NotNull and NotEmpty field annotations by reflection. It
 * walks from the topmost superclass down to the object's own class and collects every failure
 * instead of stopping at the first. validate builds the ValidateResult, and its helpers read each
 * value, judge emptiness and choose the message text.
 */
package com.elrivia.basedata.api.utils;

import com.elrivia.basedata.api.annotation.validate.NotEmpty;
import com.elrivia.basedata.api.annotation.validate.NotNull;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 按字段上的 {@link NotNull} / {@link NotEmpty} 注解校验对象属性（包括父类中的字段）
 */
public class ValidPropertyUtil {
    private ValidPropertyUtil() {
    }

    public static ValidateResult validate(Object obj) {
        // A null target yields a failed result, not an exception.
        if (obj == null) {
            return new ValidateResult("校验对象不能为空", false);
        }
        // 父类字段在前
        LinkedList<Class<?>> classes = new LinkedList<>();
        // The walk stops before Object, and addFirst puts superclasses ahead, so errors from
        // BaseServiceBo fields come before those of HLZDServiceBo's prices.
        for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            classes.addFirst(clazz);
        }
        List<String> errors = new ArrayList<>();
        for (Class<?> clazz : classes) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                NotNull notNull = field.getAnnotation(NotNull.class);
                NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                if (notNull == null && notEmpty == null) {
                    continue;
                }
                Object value = readField(field, obj);
                // A field with both annotations gets at most one message: a null value fails
                // NotNull and skips the emptiness check.
                if (notNull != null && value == null) {
                    errors.add(message(notNull.message(), field));
                } else if (notEmpty != null && isEmpty(value)) {
                    errors.add(message(notEmpty.message(), field));
                }
            }
        }
        if (errors.isEmpty()) {
            return new ValidateResult().initSuccess();
        }
        // Messages are joined with a full-width comma into one text, for example "credNo
        // 不能为空，badgeUrl 不能为空".
        return new ValidateResult(String.join("，", errors), false);
    }

    private static Object readField(Field field, Object obj) {
        try {
            // Private fields need setAccessible; any access failure is rethrown unchecked with the
            // field name, so validate then throws instead of returning a failed result.
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException | RuntimeException e) {
            throw new IllegalStateException("无法读取属性 " + field.getName(), e);
        }
    }

    private static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            // Strings are trimmed first, so a string of spaces counts as empty.
            return value.toString().trim().isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        // Any other type, such as a number or a date, counts as non-empty once it is non-null.
        return false;
    }

    private static String message(String message, Field field) {
        // A blank annotation message, which is the default, falls back to the field name followed
        // by 不能为空.
        if (message != null && !message.trim().isEmpty()) {
            return message;
        }
        return field.getName() + " 不能为空";
    }
}
