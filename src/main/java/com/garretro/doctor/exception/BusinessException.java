/*
 * Unchecked business exception whose text goes straight to RuntimeException, so callers read it
 * with getMessage.
 */
package com.garretro.doctor.exception;

/**
 * @Description: 业务异常
 **/
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BusinessException(String errorMsg) {
        super(errorMsg);
    }
    private String message;
}
