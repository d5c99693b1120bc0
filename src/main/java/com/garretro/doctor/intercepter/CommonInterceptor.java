/*
 * Measures how long each controller call takes: preHandle stamps the request with the current time
 * in a request attribute and always lets the request continue, and postHandle reads that stamp
 * back and logs the request URI with the elapsed milliseconds.
 */
package com.garretro.doctor.intercepter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class CommonInterceptor implements HandlerInterceptor {
    private final Logger logger = LoggerFactory.getLogger(CommonInterceptor.class);

    private static final String START_TIME = "_start_time";

    private static final String TOKENKEY = "hxgy-ehospital";

    private static final Short USER_TYPE_DOCTOR = 1;

    private static final Short USER_TYPE_PATIENT = 0;

    @Override
    public boolean preHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler) throws Exception {
        // 记录请求开始时间，供 postHandle 计算耗时
        httpServletRequest.setAttribute(START_TIME, System.currentTimeMillis());
        Short userType = null;
        return true;
    }

    @Override
    public void postHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o, ModelAndView modelAndView) {
        // The attribute holds the boxed Long that preHandle set on this same request, and Spring
        // only calls postHandle after this interceptor's preHandle has returned true.
        final long start = (long) httpServletRequest.getAttribute(START_TIME);
        final long end = System.currentTimeMillis();
        // Example: a stamp of 1000 and an end time of 1250 logs 250ms.
        final long execTime = end - start;
        logger.info("Controller执行 - {} - 执行时间:{}ms", httpServletRequest.getRequestURI(), execTime);
    }

    @Override
    public void afterCompletion(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object o, Exception e) {
        logger.debug("");
    }
}
