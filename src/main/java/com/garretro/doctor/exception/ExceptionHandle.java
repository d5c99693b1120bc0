/*
 * Catches any exception thrown from a Spring MVC controller, logs it with its stack trace and
 * writes a ResultData error body as the response. UniformException maps to code "-10002" and
 * BusinessException to "-1", and both keep the exception message; any other exception gets a
 * generic message.
 */
package com.garretro.doctor.exception;

import com.garretro.doctor.pojo.vo.ResultData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 异常统一处理
 *
 */
@ControllerAdvice
public class ExceptionHandle {

    private Logger logger = LoggerFactory.getLogger(ExceptionHandle.class);

    /**
     * 异常处理
     */
    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    public ResultData<Object> handle(Exception e) {
        logger.error(e.getMessage(), e);
        //自定义异常
        if (e instanceof UniformException) {
            UniformException uniformException = (UniformException) e;
            // The response code is the literal "-10002", whatever errorCode the exception carries.
            return new ResultData<>().error(uniformException.getMessage(), "-10002");
        }
        if (e instanceof BusinessException) {
            BusinessException busineeException = (BusinessException) e;
            return new ResultData<>().error(busineeException.getMessage(), "-1");
        }
        return new ResultData<>().error("未知错误");
    }

}
