/*
 * Parses JSON into objects or typed collections and writes objects as JSON through one shared
 * static ObjectMapper. Every Exception becomes a null result, while Errors still propagate.
 */
package com.garretro.doctor.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.util.Collection;
import java.util.List;

/**
 * json转化工具类
 **/
public final class JsonUtil {
    /**
     * Each parse call sets FAIL_ON_UNKNOWN_PROPERTIES to false on this shared mapper again, so
     * JSON fields the target class lacks are ignored.
     */
    private static ObjectMapper mapper = new ObjectMapper();

    /**
     * collection names the container class, e.g. ArrayList.class, and clazz names the element
     * type. A container that is not a List makes the cast fail, which is caught and returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> convertCollection(String json, Class<? extends Collection> collection, Class<T> clazz) {
        try {
            // 忽略json字符串中不识别的属性--防止实体类无对应字段导致报错
            JsonUtil.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // 构造List类型
            CollectionType javaType = JsonUtil.mapper.getTypeFactory()
                    .constructCollectionType(collection, clazz);
            // 调用mapper的readValue方法进行转换，并将结果强制转为List<T>类型
            List<T> lst = (List<T>) JsonUtil.mapper.readValue(json, javaType);
            return lst;
        } catch (Exception e) {

        } catch (Throwable e) {
            // Only Errors reach this branch, since Exceptions are caught first; they are rethrown
            // unchanged.
            throw e;
        }
        return null;
    }

    public static <T> T convertObject(String json, Class<T> clazz) {
        try {
            // 忽略json字符串中不识别的属性--防止实体类无对应字段导致报错
            JsonUtil.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return JsonUtil.mapper.readValue(json, clazz);
        } catch (Exception e) {

        } catch (Throwable e) {
            throw e;
        }
        return null;
    }

    /**
     * Serializes any object; a serialization failure yields null rather than an exception.
     */
    public static String convertObject(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {

        } catch (Throwable e) {
            throw e;
        }
        return null;
    }
}
