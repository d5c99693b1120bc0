/*
 * Builds on OrganTestBase's hospitals and adds partner P9 config rows for 9101 and 9102. The tests
 * query the discovery endpoints by app, city and service, name, and distance. They then query the
 * guide-portal endpoints, which take the partner from the god-portal-partner-id header. For the
 * doctor list, the portal calls a schedule path that STAND_IN answers and records.
 */
package com.garretro.doctor.organ;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Hospital discovery for patient apps, the guide-portal feed (partner header, HIS schedule at the stand-in).
 */
class DiscoveryAndGuideTest extends OrganTestBase {

    @BeforeEach
    void partnerConfig() {
        // Both hospitals belong to partner P9, yet the portal hospital list below returns only
        // 9101.
        jdbc.update("INSERT INTO organization_config (hospital_id, partner_id, app_id, mini_app_id, status) VALUES"
                + " ('9101', 'P9', 'wx1', 'mini1', 1), ('9102', 'P9', 'wx2', 'mini2', 1)");
    }

    /**
     * Collects one field from each data element in response order, so containsExactly also checks
     * the order.
     */
    private static Object[] organIds(JSONObject answer, String field) {
        return answer.getJSONArray("data").stream().map(o -> ((JSONObject) o).getString(field)).toArray();
    }

    @Test
    void patientsFindOnlineHospitalsByAppAreaServiceAndName() throws Exception {
        // Only 9101 and 9102 come back; node 9001 and hospital 9103, with status 2, are not
        // listed.
        assertThat(organIds(call(get("/queryOrganizations").param("appCode", "organ9a")), "organId"))
                .containsExactly("9101", "9102");
        // With two service codes, only 9101 matches; 9102's zxmz row has status 0.
        assertThat(organIds(call(get("/getAreaOrganization").param("cityCode", "330100").param("serviceCode", "zxmz,hlzd")),
                "organId")).containsExactly("9101");
        assertThat(organIds(postJson("/fuzzyQueryOrganizations", Map.of("organName", "医院", "servCode", "zxmz")), "organId"))
                .containsExactly("9101");
        JSONObject numbers = postJson("/queryDoctorNum", Map.of("organId", 9101)).getJSONObject("data");
        assertThat(numbers.getInteger("doctorNum")).isEqualTo(1);
        assertThat(numbers.getInteger("famousDoctorNum")).isEqualTo(1);
        // An empty body to the detail endpoint is rejected with 900272.
        assertThat(postJson("/queryOrganDetail", Map.of()).getString("errCode")).isEqualTo("900272");
    }

    @Test
    void nearbyHospitalsComeNearestFirstAndCanBeFilteredByService() throws Exception {
        // The given point equals 9102's stored coordinates, so 9102 at distance zero comes before
        // 9101 at 30.30, 120.30. Filtering by zxmz leaves only 9101.
        JSONObject near = postJson("/organ_distance", Map.of("appCode", "organ9a", "lat", 30.28, "lng", 120.16));
        assertThat(organIds(near, "organId")).containsExactly("9102", "9101");
        JSONObject zxmz = postJson("/organ_distance", Map.of("appCode", "organ9a", "lat", 30.28, "lng", 120.16,
                "serviceCode", "zxmz"));
        assertThat(organIds(zxmz, "organId")).containsExactly("9101");
    }

    @Test
    void theGuidePortalSeesItsPartnersHospitalsDepartmentsAndScheduledDoctors() throws Exception {
        JSONObject hospitals = call(get("/getAllHospInfoByServiceCode").header("god-portal-partner-id", "P9"));
        assertThat(organIds(hospitals, "hosId")).containsExactly("9101");
        // Without the partner header the list is empty. Likewise, partner P8 gets nothing for 9101
        // below.
        assertThat(call(get("/getAllHospInfoByServiceCode")).getJSONArray("data")).isEmpty();

        JSONObject detail = call(get("/getHospDetail").param("hosId", "9101").header("god-portal-partner-id", "P9"));
        // miniAppId comes from the mini_app_id of 9101's config row.
        assertThat(detail.getJSONArray("data").getJSONObject(0).getString("miniAppId")).isEqualTo("mini1");
        assertThat(call(get("/getHospDetail").param("hosId", "9101").header("god-portal-partner-id", "P8"))
                .getJSONArray("data")).isEmpty();

        JSONArray depts = call(get("/getDeptList").param("hosId", "9101")).getJSONArray("data");
        assertThat(depts).extracting(o -> ((JSONObject) o).getString("deptId")).containsExactly("9101", "XN");

        // The schedule answer for key "9101/XN" lists two doctors. Only doctorId 9101, which
        // exists in doctor_info, is returned, identified by doctorCode H1. The records check shows
        // one schedule request, carrying organId 9101 and deptCode XN.
        STAND_IN.put("schedule", "9101/XN", JSONArray.parseArray("[{\"doctorId\":9101,\"doctorCode\":\"H1\",\"doctorName\":\"医生一\","
                + "\"deptCode\":\"XN\"},{\"doctorId\":99999,\"doctorCode\":\"H9\",\"doctorName\":\"外院\",\"deptCode\":\"XN\"}]"));
        JSONObject doctors = call(get("/getDoctorList").param("deptId", "XN").param("hosId", "9101"));
        assertThat(organIds(doctors, "doctorId")).containsExactly("H1");
        assertThat(STAND_IN.records("/organ9a/appointment/api/v1/doctor/getSchduleDoctor"))
                .extracting(b -> ((JSONObject) b).getString("organId") + "/" + ((JSONObject) b).getString("deptCode"))
                .containsExactly("9101/XN");
    }
}
