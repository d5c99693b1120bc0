/*
 * Stand-in for the company framework com.tormeria.framework (not served by any registry):
 * an error with a code and a message, and the framework's common errors the code uses.
 */
package com.tormeria.framework.response;

public interface IError {

    IError SYSYTEM_UNKNOW = of("900000", "系统未知异常");
    IError PARAM_CHECK_FAILD = of("900101", "参数校验失败");
    IError FEIGN_FAIL = of("900102", "远程调用失败");
    IError DATA_NOT_EXIST = of("900200", "数据不存在");
    IError DATA_ERROR = of("900201", "数据异常");

    String getErrCode();

    String getMsg();

    static IError of(String errCode, String msg) {
        return new IError() {
            @Override
            public String getErrCode() {
                return errCode;
            }

            @Override
            public String getMsg() {
                return msg;
            }
        };
    }
}
