package com.garretro.clientexample;

import com.elrivia.basedata.api.vo.HospitalModel;
import com.elrivia.basedata.api.vo.OrganServicePageReqVO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.doctor.client.OrganServManagerClient;
import com.garretro.doctor.client.OrganizationClient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.redisson.spring.starter.RedissonAutoConfiguration;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;

/**
 * Example caller of the com.garretro.doctor.client Feign library: a non-web Spring Boot app in its own package (outside the
 * service's scan of com.garretro.doctor) that calls the running cloud-doctor-basedata through the two clients,
 * prints what comes back and exits.
 *
 * The clients name a feign.hystrix.FallbackFactory; OpenFeign 3.x only applies fallbackFactory when
 * feign.circuitbreaker.enabled=true (and then wants its own FallbackFactory type), so the example keeps the
 * circuit breaker off: errors reach the caller as FeignException instead of a fallback.
 *
 * Run: bash scripts/client-example.sh [--basedata.url=http://host:port] [--organId=100000]
 */
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class, RedissonAutoConfiguration.class})
@EnableFeignClients(clients = {OrganizationClient.class, OrganServManagerClient.class})
public class ClientExample {

    // Builds default settings, runs a non-web context and closes it once run returns, so the JVM
    // exits after the three calls.
    public static void main(String[] args) {
        // Values given through properties() are Spring Boot default properties, the
        // lowest-precedence source, so --key=value arguments override any of them.
        Map<String, Object> defaults = new LinkedHashMap<>();
        // own config name: the service's application.yml sits on the same classpath and must not be read
        defaults.put("spring.config.name", "client-example");
        defaults.put("spring.application.name", "client-example");
        // both clients are named cloud-doctor-basedata (same Feign specification bean name)
        defaults.put("spring.main.allow-bean-definition-overriding", "true");
        defaults.put("feign.circuitbreaker.enabled", "false");
        defaults.put("basedata.url", "${BASEDATA_URL:http://127.0.0.1:8081}");
        // The simple discovery client maps the service id cloud-doctor-basedata to this URL, which
        // is how the clients named cloud-doctor-basedata find the service.
        defaults.put("spring.cloud.discovery.client.simple.instances.cloud-doctor-basedata[0].uri", "${basedata.url}");
        // Read back as Integer in run, so a non-numeric --organId fails conversion there.
        defaults.put("organId", "100000");
        defaults.put("logging.level.root", "WARN");
        defaults.put("spring.main.banner-mode", "off");

        try (ConfigurableApplicationContext ctx = new SpringApplicationBuilder(ClientExample.class)
                .web(WebApplicationType.NONE).properties(defaults).logStartupInfo(false).run(args)) {
            run(ctx);
        }
    }

    private static void run(ConfigurableApplicationContext ctx) {
        Environment env = ctx.getEnvironment();
        OrganizationClient organizationClient = ctx.getBean(OrganizationClient.class);
        OrganServManagerClient organServClient = ctx.getBean(OrganServManagerClient.class);
        ObjectMapper json = ctx.getBean(ObjectMapper.class);
        // Stays non-null through the default set in main; the longValue calls below rely on that.
        Integer organId = env.getProperty("organId", Integer.class);
        System.out.println("cloud-doctor-basedata at "
                + env.getProperty("spring.cloud.discovery.client.simple.instances.cloud-doctor-basedata[0].uri")
                + ", organId " + organId);

        HospitalModel home = new HospitalModel();
        home.setOran_id(organId);
        home.setLogo_link("https://example.org/logo.png");
        home.setTagList("三甲,中医");
        call(json, "POST /manage/syncHomePage", () -> organizationClient.syncHomePage(home));

        ListOrganDTO list = new ListOrganDTO();
        // hospitalId takes a list of Long, hence the widening from Integer.
        list.setHospitalId(Collections.singletonList(organId.longValue()));
        call(json, "POST /selectOrganList", () -> organizationClient.selectOrganList(list));

        OrganServicePageReqVO page = new OrganServicePageReqVO();
        page.setOrganId(organId.longValue());
        page.setPageNum(1);
        page.setPageSize(10);
        // The route text is only a label for the output; this overload posts the page request as a
        // body.
        call(json, "POST /organ_service/get_organ_service_info_page",
                () -> organServClient.getOrganServiceInfoIteration(page));
    }

    // Runs one request and prints its result as JSON; catching every exception lets the later
    // calls still run after one fails.
    private static void call(ObjectMapper json, String route, Callable<Object> call) {
        try {
            // A JSON serialisation failure is caught and printed the same way as a failed call.
            System.out.println(route + " -> " + json.writeValueAsString(call.call()));
        } catch (Exception e) { // FeignException: status, method, url and body of the failed call
            System.out.println(route + " -> " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }
}
