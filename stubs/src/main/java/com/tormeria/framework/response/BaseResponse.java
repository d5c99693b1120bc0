/*
 * Stand-in for the company framework com.tormeria.framework (not served by any registry):
 * the response envelope, with only the members this service's code uses.
 * Convention read by the callers: code "1" success, "0" failure; errCode "0" no error.
 */
package com.tormeria.framework.response;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SUCCESS = "1";
    public static final String FAIL = "0";
    public static final String NO_ERROR = "0";

    private String code;
    private String msg;
    private String errCode;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.errCode = SUCCESS.equals(code) ? NO_ERROR : null;
    }

    public static <T> BaseResponse<T> success() {
        return success(null);
    }

    public static <T> BaseResponse<T> success(T data) {
        return new BaseResponse<>(SUCCESS, "success", data);
    }

    public static <T> BaseResponse<T> error(String msg) {
        return new BaseResponse<>(FAIL, msg, null);
    }

    public static <T> BaseResponse<T> error(IError error) {
        BaseResponse<T> response = new BaseResponse<>(FAIL, error.getMsg(), null);
        response.setErrCode(error.getErrCode());
        return response;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', msg='" + msg + "', errCode='" + errCode + "', data=" + data + "}";
    }
}
