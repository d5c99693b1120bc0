/*
 * Unchecked exception with an error code for business failures. The message-only constructor sets
 * the code to "-10002", the same code ExceptionHandle writes for this type, while the other
 * constructors take the code from the caller.
 */
package com.garretro.doctor.exception;

/**
 * @Description: 统一异常，公参等业务异常
 **/
public class UniformException extends RuntimeException{
    private static final long serialVersionUID = 1L;

    //错误代码
    private String errorCode;

    public UniformException(String errorMsg){
        super(errorMsg);
        this.errorCode = "-10002";
    }

    public UniformException(String errorCode, String errorMsg){
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public UniformException(String errorCode, Throwable error){
        super(error);
        this.errorCode = errorCode;
    }

    public UniformException(String errorCode, String errorMsg, Throwable error){
        super(errorMsg, error);
        this.errorCode = errorCode;
    }

    public String getErrorCode(){
        return errorCode;
    }
}
