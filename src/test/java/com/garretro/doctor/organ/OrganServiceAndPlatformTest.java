/*
 * Checks organization service configuration and platform administration through the HTTP API.
 * Direct SQL verifies the stored rows, and the bodies and requests recorded by STAND_IN verify
 * what was sent outward. A service opens once per organization, and a parent service opens each of
 * its sub-services. Saving a doctor default config writes it to the doctors' service rows and
 * posts it to a node path. Platforms keep unique codes and token keys, and activation succeeds
 * only once, sending two permission initialization requests.
 */
package com.garretro.doctor.organ;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Organization service configuration (doctor default config synced to the node at the stand-in),
 * platform (appCode) administration (activation initialises permissions at the stand-in).
 */
class OrganServiceAndPlatformTest extends OrganTestBase {
    /**
     * Returns the first entry with the given serviceCode. When none matches, orElseThrow raises
     * NoSuchElementException, which fails the test instead of returning null.
     */
    private static JSONObject service(JSONArray list, String code) {
        return list.stream().map(o -> (JSONObject) o).filter(o -> code.equals(o.getString("serviceCode"))).findFirst().orElseThrow();
    }

    @Test
    void aHospitalOpensAServiceOnceAndSeesAllSystemServices() throws Exception {
        Map<String, Object> open = Map.of("organId", 9102, "serviceCode", "51140", "serviceName", "智慧就医", "status", 1,
                "settlement", 1, "organRatio", 0.7, "platFormRatio", 0.3);
        assertThat(postJson("/organ_service/open_organ_service", open).getString("code")).isEqualTo("1");
        // Opening the same service for the same organization a second time returns errCode 900203.
        assertThat(postJson("/organ_service/open_organ_service", open).getString("errCode")).isEqualTo("900203");

        // The info list covers every system service, opened or not, and an unopened one such as
        // zxmz carries status -1.
        JSONArray all = call(get("/organ_service/get_organ_service_info").param("organId", "9102")).getJSONArray("data");
        assertThat(service(all, "51140").getInteger("status")).isEqualTo(1);
        // isEqualByComparingTo ignores BigDecimal scale, so a stored 0.70 still matches 0.7.
        assertThat(service(all, "51140").getBigDecimal("organRatio")).isEqualByComparingTo("0.7");
        assertThat(service(all, "zxmz").getInteger("status")).isEqualTo(-1);
        assertThat(service(all, "51100").getJSONArray("childService")).hasSize(2);
        // Only 51140 is in the open-service list, although the info list above holds every
        // service.
        assertThat(call(get("/organ_service/get_organ_open_service").param("organId", "9102")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("serviceCode")).containsExactly("51140");
    }

    @Test
    void aServiceWithSubServicesOpensEachSubServiceUnderIt() throws Exception {
        // The iteration endpoint opens the sub-services under the parent code, and a repeated call
        // is refused with errCode 900203.
        Map<String, Object> open = Map.of("organId", 9102, "serviceCode", "51100", "serviceName", "远程会诊", "status", 1,
                "settlement", 1, "deptPrice", 30);
        assertThat(postJson("/organ_service/open_organ_service_iteration", open).getString("code")).isEqualTo("1");
        assertThat(postJson("/organ_service/open_organ_service_iteration", open).getString("errCode")).isEqualTo("900203");
        // CONCAT renders each active row as child<parent, so the expected 52110<51100 and
        // 52120<51100 show both sub-services linked to 51100, sorted by serv_code.
        assertThat(jdbc.queryForList("SELECT CONCAT(serv_code, '<', parent_code) FROM organ_working_service"
                + " WHERE organ_id = 9102 AND status = 1 ORDER BY serv_code", String.class))
                .containsExactly("52110<51100", "52120<51100");
    }

    @Test
    void theDoctorDefaultConfigGoesToTheDoctorsAndToTheNode() throws Exception {
        // The config travels as a JSON string and is read back unchanged, so its exact text
        // matters for the equality checks below.
        String config = "{\"servicePrice\":25,\"effectiveTime\":24,\"numLimit\":30,\"replyLimit\":20,\"isSchedule\":0,"
                + "\"waitTimeLimit\":2,\"waitTimeUnit\":\"1\",\"serviceTimeUnit\":\"1\"}";
        Map<String, Object> set = Map.of("organId", 9101, "serviceCode", "zxmz", "serviceName", "在线咨询", "serviceConfig", config);
        assertThat(postJson("/organ_service/set_work_service_default", set).getString("code")).isEqualTo("1");

        // Exactly one body is recorded on this path. Its doctorId is a list holding 9101, its
        // hospitalId is the organization, and its price comes from servicePrice 25 in the config.
        List<Object> sent = STAND_IN.records("/organ9a/netinquiry/serviceconfig/saveconfiginfolist");
        assertThat(sent).hasSize(1);
        JSONObject body = (JSONObject) sent.get(0);
        assertThat(body.getJSONArray("doctorId")).containsExactly("9101");
        assertThat(body.getString("hospitalId")).isEqualTo("9101");
        assertThat(body.getInteger("price")).isEqualTo(25);
        // The same config is also stored on the doctor's working-service row.
        assertThat(jdbc.queryForObject("SELECT config FROM doc_doctor_working_service WHERE x_id = 9101", String.class))
                .contains("\"servicePrice\":25");
        assertThat(call(get("/organ_service/get_work_service_default").param("organId", "9101").param("serviceCode", "zxmz"))
                .getJSONObject("data").getString("serviceConfig")).isEqualTo(config);

        // a hospital where no doctor has opened the service: the node gets an empty doctor list
        jdbc.update("UPDATE organ_working_service SET status = -1 WHERE x_id = 9103");
        // After row 9103 is set to status -1, the call for organization 9102 still succeeds. The
        // second recorded body, at index 1, carries an empty doctorId list, and that index relies
        // on the earlier call being recorded first.
        assertThat(postJson("/organ_service/set_work_service_default", Map.of("organId", 9102, "serviceCode", "zxmz",
                "serviceName", "在线咨询", "serviceConfig", config)).getString("code")).isEqualTo("1");
        assertThat(((JSONObject) STAND_IN.records("/organ9a/netinquiry/serviceconfig/saveconfiginfolist").get(1))
                .getJSONArray("doctorId")).isEmpty();
        // The organization's default is stored even when no doctor receives it.
        assertThat(call(get("/organ_service/get_work_service_default").param("organId", "9102").param("serviceCode", "zxmz"))
                .getJSONObject("data").getString("serviceConfig")).isEqualTo(config);

        // An unknown organization id fails with a message, and service 51140 is rejected with
        // errCode 900257.
        assertThat(postJson("/organ_service/set_work_service_default", Map.of("organId", 1, "serviceCode", "zxmz",
                "serviceName", "在线咨询", "serviceConfig", config)).getString("msg")).isEqualTo("机构信息不存在");
        assertThat(postJson("/organ_service/set_work_service_default", Map.of("organId", 9102, "serviceCode", "51140",
                "serviceName", "智慧就医", "serviceConfig", config)).getString("errCode")).isEqualTo("900257");
    }

    @Test
    void aPlatformIsActivatedOnceAndKeepsItsCodeAndNameUnique() throws Exception {
        // Two platforms are saved so that uniqueness of token keys and codes can be checked across
        // them.
        postJson("/save_hospital", Map.of("hospitalCode", "organ9a", "hospitalName", "平台甲"));
        postJson("/save_hospital", Map.of("hospitalCode", "organ9b", "hospitalName", "平台乙"));
        Integer id = jdbc.queryForObject("SELECT id FROM uc_hospital_info WHERE hospital_code = 'organ9a'", Integer.class);
        // each platform gets its own token key
        assertThat(jdbc.queryForObject("SELECT COUNT(DISTINCT token_key) FROM uc_hospital_info", Integer.class)).isEqualTo(2);

        // Activation succeeds and sends two permission requests, auth then role, in that order,
        // each with the platform code organ9a as appCode.
        assertThat(postJson("/activation_platform", Map.of("id", id)).getString("code")).isEqualTo("1");
        assertThat(STAND_IN.requests("/organ9a/permissions/initialization")).extracting(r -> r.getString("path")
                + "?" + r.getJSONObject("query").getString("appCode")).containsExactly(
                "/organ9a/permissions/initialization/initializationAuth?organ9a",
                "/organ9a/permissions/initialization/initializationRole?organ9a");
        // A second activation returns errCode 900293. Saving another platform with the existing
        // code organ9a returns 900285, even under a new name.
        assertThat(postJson("/activation_platform", Map.of("id", id)).getString("errCode")).isEqualTo("900293");
        assertThat(postJson("/save_hospital", Map.of("hospitalCode", "organ9a", "hospitalName", "平台丙"))
                .getString("errCode")).isEqualTo("900285");

        // statusArr limits the list to status values 1 and 2, and upLineNumber is 1 after the
        // single activation.
        JSONObject list = postJson("/select_list", Map.of("statusArr", List.of(1, 2), "pageNum", 1, "pageSize", 10))
                .getJSONObject("data");
        assertThat(list.getInteger("upLineNumber")).isEqualTo(1);
        JSONObject platform = list.getJSONObject("hospitalPage").getJSONArray("content").getJSONObject(0);
        assertThat(platform.getString("hospitalName")).isEqualTo("平台甲");
        // The activated platform reports organNumber 3, and get_info for the same id reports
        // offlineNumber 1.
        assertThat(platform.getInteger("organNumber")).isEqualTo(3);
        assertThat(call(get("/get_info").param("hospitalId", String.valueOf(id))).getJSONObject("data")
                .getInteger("offlineNumber")).isEqualTo(1);
    }
}
