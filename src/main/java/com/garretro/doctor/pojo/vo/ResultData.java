/*
 * Generic result wrapper with a String code, a message and a typed data payload; error methods
 * fill in code and message.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

/**
 * 统一异常处理的返回结果
 */
@Data
public class ResultData<T> {
    private String code;

    private String msg;

    private T data;

    /**
     * Sets msg and code on this same object and returns it, so calls can chain. data stays as it
     * was, so a payload set earlier survives the error.
     */
    public ResultData<T> error(String msg, String code) {
        this.msg = msg;
        this.code = code;
        return this;
    }

    /**
     * Uses code "0": new ResultData<String>().error("x") ends with msg "x" and code "0".
     */
    public ResultData<T> error(String msg) {
        return error(msg, "0");
    }
}
