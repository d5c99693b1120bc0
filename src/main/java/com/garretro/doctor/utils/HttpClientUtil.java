package com.garretro.doctor.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plain HTTP calls to the other platform services (the gateway at {@code domainName}).
 * <ul>
 * <li>{@link #doJsonPost(Object, String)}: POST the object as JSON (fastjson) and read the answer as a
 * {@link BaseResponse}; a failed call (no connection, HTTP error status, unreadable answer) comes back as
 * {@code BaseResponse.error(message)} (code "0"), never as an exception, so callers test {@code isSuccess()}
 * or {@code getData()}.</li>
 * <li>{@link #get(String)}: GET and return the answer's body as it is, also for an HTTP error status (the
 * caller reads Spring's error JSON, e.g. {@code "status":404}); when no answer could be had at all it returns
 * a JSON text {@code {"code":"0","msg":...,"status":0}}.</li>
 * </ul>
 */
public final class HttpClientUtil {
    private static final Logger log = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * Connect waits at most 5 s and each read 15 s; a timeout lands in the catch and becomes the
     * error answer.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int READ_TIMEOUT_MS = 15000;

    private HttpClientUtil() {
    }

    public static BaseResponse doJsonPost(Object body, String url) {
        String json = JSON.toJSONString(body);
        try {
            HttpURLConnection connection = open(url, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // Closing the stream finishes the request body; getResponseCode then sends it and
            // waits for the answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String answer = readBody(connection, status);
            log.info("POST {} body:{} -> HTTP {} {}", url, json, status, answer);
            // Checked before parsing, because an error body is Spring's error JSON, not a
            // BaseResponse.
            if (status >= 400) {
                return BaseResponse.error("HTTP " + status + " from " + url + ": " + answer);
            }
            if (answer == null || answer.trim().isEmpty()) {
                return BaseResponse.error("empty answer from " + url);
            }
            BaseResponse response = JSON.parseObject(answer, BaseResponse.class);
            // fastjson yields null for the text "null", which also counts as empty.
            return response == null ? BaseResponse.error("empty answer from " + url) : response;
        } catch (Exception e) {
            log.error("POST {} failed: {}", url, e.toString());
            return BaseResponse.error("call to " + url + " failed: " + e.getMessage());
        }
    }

    public static String get(String url) {
        try {
            HttpURLConnection connection = open(url, "GET");
            int status = connection.getResponseCode();
            String answer = readBody(connection, status);
            log.info("GET {} -> HTTP {} {}", url, status, answer);
            return answer;
        } catch (Exception e) {
            log.error("GET {} failed: {}", url, e.toString());
            JSONObject failure = new JSONObject();
            failure.put("code", BaseResponse.FAIL);
            failure.put("msg", "call to " + url + " failed: " + e.getMessage());
            // Status 0 marks that there was no HTTP answer at all, apart from any real status.
            failure.put("status", 0);
            return failure.toJSONString();
        }
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setRequestProperty("Accept", "application/json");
        return connection;
    }

    private static String readBody(HttpURLConnection connection, int status) throws IOException {
        // For status >= 400 getInputStream throws, so the error stream is read instead; it can be
        // null when there is no body, which gives "".
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the answer names.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
