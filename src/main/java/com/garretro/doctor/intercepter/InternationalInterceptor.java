/*
 * Replaces error response bodies with localized messages: each body is round-tripped through JSON
 * into a BaseResponse, a body with error code "0" passes through untouched, and any other code is
 * swapped for a new error response whose message MessageUtils looks up by that code.
 */
package com.garretro.doctor.intercepter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.utils.MessageUtils;
import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * @desc 国际化拦截
 */
public class InternationalInterceptor implements ResponseBodyAdvice {

    private static final Logger log = LoggerFactory.getLogger(InternationalInterceptor.class);


    @Override
    public boolean supports(MethodParameter methodParameter, Class aClass) {
        // Answers true for every return type, so each body reaches beforeBodyWrite.
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter methodParameter, MediaType mediaType, Class aClass, ServerHttpRequest serverHttpRequest, ServerHttpResponse serverHttpResponse) {
        try {
            String s = JSON.toJSONString(body);
            BaseResponse<?> baseResponse = JSONObject.parseObject(s, BaseResponse.class);
            String errCode = baseResponse.getErrCode();
            if ("0".equals(baseResponse.getErrCode())) {
                return body;
            }
            // 按错误码取对应的错误信息
            String msg = MessageUtils.get(errCode);
            return BaseResponse.error(msg);
        } catch (Exception e) {
            // A body whose JSON cannot be read as a BaseResponse lands here and is returned
            // unchanged below.
            log.info("国际化转换失败", e);
        }
        return body;
    }
}
