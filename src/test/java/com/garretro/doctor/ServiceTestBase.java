/*
 * Base class for the service's integration tests. It boots the full Spring Boot application with
 * MockMvc and points the service's gateway calls and doctoruser-service calls at an in-process
 * PlatformStandIn. Subclasses seed tables through jdbc, call routes with call or postJson, and
 * read each answer as a fastjson JSONObject.
 */
package com.garretro.doctor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garretro.standin.PlatformStandIn;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The service against the real MariaDB and Redis, with the platform stand-in started in-process on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ServiceTestBase {

    protected static final PlatformStandIn STAND_IN = PlatformStandIn.start(0);

    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) {
        // The system property test.db chooses the database name and defaults to
        // cloud_doctor_basedata_test. createDatabaseIfNotExist lets the first connection create
        // that database.
        registry.add("spring.datasource.url",
                () -> "jdbc:mariadb://127.0.0.1:3306/" + System.getProperty("test.db", "cloud_doctor_basedata_test")
                        + "?createDatabaseIfNotExist=true");
        registry.add("domainName", STAND_IN::gatewayUrl);
        registry.add("spring.cloud.discovery.client.simple.instances.doctoruser-service[0].uri", STAND_IN::serviceUrl);
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        // The body is decoded as UTF-8 when the response names no charset, so Chinese text in the
        // answers stays intact.
        String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(body);
    }

    protected JSONObject postJson(String path, Object body) throws Exception {
        // The body is serialized with fastjson, so the keys of a Map become the field names of the
        // request JSON.
        return call(post(path).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }
}
