/*
 * Generic envelope of a string code, a message and a typed payload, built through the success
 * factory.
 */
package com.garretro.api.pojo.base.vo.basedata;

import lombok.Data;

/**
 * 导诊平台接口返回结果
 */
@Data
public class GuideBaseResponse<T> {
    private String code;

    private String msg;

    private T data;

    /**
     * Code is a String, so callers must compare it with "0" as text, not as a number.
     */
    public static <T> GuideBaseResponse<T> success(T data, String msg) {
        GuideBaseResponse<T> response = new GuideBaseResponse<>();
        response.setCode("0");
        response.setMsg(msg);
        response.setData(data);
        return response;
    }
}
