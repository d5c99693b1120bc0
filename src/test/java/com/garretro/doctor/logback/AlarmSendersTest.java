/*
 * Before each test, starts a JDK HttpServer on a free local port to act as the webhook. It records
 * each request as "path body" in a queue and answers {"errcode":0}. Each test points an alarm at
 * one path on that server, sends a text, and checks both the path and the JSON shape of the body.
 */
package com.garretro.doctor.logback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.logback.fs.FeiShuAlarm;
import com.garretro.doctor.logback.wx.WechatAlarm;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The WeChat Work and Feishu robot alarms post their text payloads to the webhook they are given.
 */
class AlarmSendersTest {
    private HttpServer webhook;
    /**
     * The handler runs on the server's own thread, so the blocking queue hands requests over to
     * the test thread; poll waits up to 10 seconds.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    @BeforeEach
    void startWebhook() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back from the server address.
        webhook = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        webhook.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // Joins the path and body with one space. split(" ", 2) in the tests splits only
                // at the first space, so any spaces inside the body are kept.
                received.add(exchange.getRequestURI().getPath() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = "{\"errcode\":0}".getBytes(StandardCharsets.UTF_8);
            // The declared length must match the bytes written before the exchange is closed.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        webhook.start();
    }

    @AfterEach
    void stopWebhook() {
        // A delay of 0 stops the server at once, so the port is freed before the next test starts.
        webhook.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + webhook.getAddress().getPort() + path;
    }

    @Test
    void wechatPostsATextMessage() throws Exception {
        assertThat(new WechatAlarm(url("/wx")).alarm("磁盘告警")).isTrue();
        String[] request = received.poll(10, TimeUnit.SECONDS).split(" ", 2);
        assertThat(request[0]).isEqualTo("/wx");
        JSONObject body = JSON.parseObject(request[1]);
        assertThat(body.getString("msgtype")).isEqualTo("text");
        assertThat(body.getJSONObject("text").getString("content")).isEqualTo("磁盘告警");
    }

    @Test
    void feishuPostsATextMessage() throws Exception {
        assertThat(new FeiShuAlarm(url("/fs")).alarm("服务告警")).isTrue();
        String[] request = received.poll(10, TimeUnit.SECONDS).split(" ", 2);
        assertThat(request[0]).isEqualTo("/fs");
        JSONObject body = JSON.parseObject(request[1]);
        assertThat(body.getString("msg_type")).isEqualTo("text");
        assertThat(body.getJSONObject("content").getString("text")).isEqualTo("服务告警");
    }
}
