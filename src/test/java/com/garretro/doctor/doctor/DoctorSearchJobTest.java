/*
 * Checks the search and list endpoints over a shared seed of four doctors, their practice points
 * and service rows. Organ 1 has doctors 401 and 402; organ 2 has 403 (status -1) and 404. Service
 * rows differ per practice point and by status, so each assertion picks out which doctors count as
 * offering a service. The tests also cover paging totals, friend flags, organ scoping, prices and
 * configs, and the stored ordering of an organ's doctors for a service.
 */
package com.garretro.doctor.doctor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Search and list, by hospital and department, doctors offering a service, ordering in a hospital.
 * A doctor offers a service when an open practice point of his carries it open.
 */
class DoctorSearchJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        for (String table : List.of("doctor_info", "doc_doctor_workplaces", "doc_doctor_workplaces_info",
                "doc_doctor_working_service", "organ_working_service", "organization", "doctor_consultation_service_info")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO organization (id, organ_name, app_code, status) VALUES (1, '甲医院', 'APP1', 1), (2, '乙医院', 'APP2', 1)");
        // All seq values are 0, so any order seen below does not come from seq. Doctor 403 is the
        // only one with status -1.
        jdbc.update("INSERT INTO doctor_info (id, name, register_mobile, organ_id, hospital_dept_id, hospital_dept_name, "
                + "doctor_type, profession_code, empl_code, seq, status) VALUES "
                + "(401, '张医生', '13900000001', 1, 11, '心内科', 2, 'T1', 'E1', 0, 1), "
                + "(402, '李医生', '13900000002', 1, 12, '神经内科', 1, 'T2', 'E2', 0, 1), "
                + "(403, '赵医生', '13900000003', 2, 21, '儿科', 1, 'T1', 'E3', 0, -1), "
                + "(404, '王医生', '13900000004', 2, 21, '儿科', 2, 'T1', 'E4', 0, 1)");
        jdbc.update("INSERT INTO doc_doctor_workplaces (x_id, doctor_id, organ_id, status) VALUES "
                + "(501, 401, 1, 1), (502, 402, 1, 1), (503, 403, 2, 1), (504, 404, 2, 1)");
        // Organ 1 offers zxmz (601, empty config) and 52110 (602, config {"c":1}). Doctor service
        // rows point at these through working_service, or carry 0.
        jdbc.update("INSERT INTO organ_working_service (x_id, organ_id, serv_code, status, config) VALUES "
                + "(601, 1, 'zxmz', 1, '{}'), (602, 1, '52110', 1, '{\"c\":1}')");
        // The open codes are zxmz, 52110, 52120 and wlmz at 501, zxmz, 52110 and sxzz at 502, and
        // zxmz at 503. 502's wlmz row has status 0.
        jdbc.update("INSERT INTO doc_doctor_working_service (doctor_work_id, working_service, service_code, status, seq) VALUES "
                + "(501, 601, 'zxmz', 1, 0), (501, 602, '52110', 1, 0), (501, 0, '52120', 1, 0), (501, 0, 'wlmz', 1, 0), "
                + "(502, 601, 'zxmz', 1, 0), (502, 602, '52110', 1, 0), (502, 0, 'sxzz', 1, 0), (502, 0, 'wlmz', 0, 0), "
                + "(503, 0, 'zxmz', 1, 0)");
        jdbc.update("INSERT INTO doctor_consultation_service_info (doctor_id, service_code, group_code, amount) VALUES (401, 105, 52110, 30)");
    }

    /**
     * Reads one integer field from every row, keeping row order, so containsExactly can check both
     * which ids come back and in what order.
     */
    private List<Integer> ids(JSONArray rows, String field) {
        return rows.stream().map(r -> ((JSONObject) r).getInteger(field)).toList();
    }

    @Test
    void pagesListsWithTheirTotals() throws Exception {
        // Organ 1 has two doctors, so page 2 of size 1 reports total 2 and holds only 402.
        JSONObject mpPage = postJson("/getOrganDoctorPage", Map.of("pageNum", 2, "pageSize", 1, "organId", 1)).getJSONObject("data");
        assertThat(mpPage.getInteger("total")).isEqualTo(2);
        assertThat(ids(mpPage.getJSONArray("content"), "xid")).containsExactly(402);
        // Organ 2's inactive 403 is not counted: total 1 and a single page, holding 404.
        JSONObject helperPage = postJson("/getOrganDoctorList", Map.of("pageNum", 1, "pageSize", 1, "organId", 2)).getJSONObject("data");
        assertThat(List.of(helperPage.getInteger("total"), helperPage.getInteger("totalPages"))).containsExactly(1, 1);

        // sourceType 3 returns only 402, the one doctor with an open sxzz row.
        JSONObject sxzz = postJson("/doctor/queryDoctorList", Map.of("pageNum", 1, "pageSize", 10, "sourceType", 3)).getJSONObject("data");
        assertThat(ids(sxzz.getJSONArray("content"), "doctorId")).containsExactly(402);
        // Only 401 carries an open 52120 row. Both its graphic and video statuses read 1.
        JSONArray famous = postJson("/doctor/queryFamousDoctorList", Map.of("pageNum", 1, "pageSize", 10, "sourceType", 1,
                "serviceCode", "52120")).getJSONObject("data").getJSONArray("content");
        assertThat(ids(famous, "doctorId")).containsExactly(401);
        assertThat(List.of(famous.getJSONObject(0).getInteger("graphicStatus"), famous.getJSONObject(0).getInteger("videoStatus")))
                .containsExactly(1, 1);
        assertThat(postJson("/doctor/queryFamousDoctorList", Map.of("pageNum", 1, "pageSize", 10, "sourceType", 2))
                .getJSONObject("data").getInteger("total")).isEqualTo(2);
    }

    @Test
    void searchesByNamePhoneCodeAndTitle() throws Exception {
        // As doctor 401, a phone prefix matching all four doctors returns 402 and 404: the
        // searcher and the inactive 403 are left out. With friend entry "401/402" in STAND_IN,
        // only 402 gets isFriend 1.
        STAND_IN.put("friend", "401/402", new JSONObject());
        JSONArray found = postJson("/doctor/queryDoctorListByNameOrTelphone", Map.of("doctorId", 401, "searchParam", "1390000"))
                .getJSONArray("data");
        assertThat(ids(found, "doctorId")).containsExactly(402, 404);
        assertThat(ids(found, "isFriend")).containsExactly(1, 0);
        // Searching by department 儿科 with type 2 returns bare ids: 404 only, without the inactive
        // 403.
        assertThat(postJson("/doctor/endQueryDoctorInfo", Map.of("type", 2, "searchParam", "儿科")).getJSONArray("data"))
                .containsExactly(404);
        // A request with no type or search text is rejected with errCode 900281.
        assertThat(postJson("/doctor/endQueryDoctorInfo", Map.of()).getString("errCode")).isEqualTo("900281");
        // The lookup is scoped to organ 1, so E4 (doctor 404, organ 2) is not returned.
        JSONArray byCode = postJson("/special/interface/findDoctorInfoByEmplCode", Map.of("organId", 1, "emplCodeList", List.of("E2", "E4")))
                .getJSONArray("data");
        assertThat(ids(byCode, "id")).containsExactly(402);
        // App code APP1 resolves to organ 1, whose doctors 401 and 402 both have open zxmz rows.
        JSONObject zxmz = postJson("/doctor/getListDoctorInfoByNameAndCode", Map.of("pageNum", 1, "pageSize", 10, "appCode", "APP1"))
                .getJSONObject("data");
        assertThat(ids(zxmz.getJSONArray("content"), "doctorId")).containsExactly(401, 402);
    }

    @Test
    void listsDoctorsOfferingAServiceAndOfADepartment() throws Exception {
        // For doctor 404 with sourceType 1 the call fails with errCode 900271. As 402 with
        // sourceType 2 the list holds only 401.
        assertThat(postJson("/doctor/queryClcDoctorList", Map.of("pageNum", 1, "pageSize", 10, "sourceType", 1, "doctorId", 404))
                .getString("errCode")).isEqualTo("900271");
        JSONObject remote = postJson("/doctor/queryClcDoctorList", Map.of("pageNum", 1, "pageSize", 10, "sourceType", 2, "doctorId", 402));
        assertThat(ids(remote.getJSONObject("data").getJSONArray("content"), "doctorId")).containsExactly(401);
        // Department 11 with code Video gives 401. Leaving out id makes the call fail with code 0.
        assertThat(ids(postJson("/doctor/listConsultationDoctor", Map.of("id", 11, "code", "Video")).getJSONArray("data"), "doctorId"))
                .containsExactly(401);
        assertThat(postJson("/doctor/listConsultationDoctor", Map.of("code", "Video")).getString("code")).isEqualTo("0");
        // 401 qualifies through its open wlmz row and 402 through sxzz. 402's wlmz row is closed
        // and does not count.
        assertThat(ids(postJson("/doctor/getBusinessDoctorList", Map.of("serviceCodes", "sxzz,wlmz")).getJSONArray("data"), "xid"))
                .containsExactly(401, 402);
        JSONObject medical = postJson("/doctor/getMedicalDoctorList", Map.of("pageNum", 1, "pageSize", 10, "serviceCode", "52110"))
                .getJSONObject("data");
        // The first row's price 30 comes from doctor 401's consultation amount. The second row's
        // config is organ service 602's JSON text, passed through unchanged.
        assertThat(medical.getJSONArray("content").getJSONObject(0).getBigDecimal("price")).isEqualByComparingTo("30");
        assertThat(medical.getJSONArray("content").getJSONObject(1).getString("config")).isEqualTo("{\"c\":1}");

        // The organ's full list includes 403 even though its status is -1.
        assertThat(ids(postJson("/doctor/queryOrganDoctorList", Map.of("id", 2)).getJSONArray("data"), "doctorId"))
                .containsExactly(403, 404);
        assertThat(call(get("/getDepartmentDoctor").param("organId", "1").param("serviceCode", "sxzz"))
                .getJSONArray("data").getJSONObject(0).getString("doctorName")).isEqualTo("李医生");

        // 王医生 also practises at hospital 1 but offers zxmz only at hospital 2: no zxmz doctor of hospital 1
        jdbc.update("INSERT INTO doc_doctor_workplaces (x_id, doctor_id, organ_id, status) VALUES (505, 404, 1, 1)");
        // The zxmz row is added to 404's organ 2 point 504, not to the new organ 1 point 505.
        // Organ 1 results therefore stay 401 and 402.
        jdbc.update("INSERT INTO doc_doctor_working_service (doctor_work_id, working_service, service_code, status) "
                + "VALUES (504, 0, 'zxmz', 1)");
        JSONArray zxmzOfOne = call(get("/getDepartmentDoctor").param("organId", "1").param("serviceCode", "zxmz")).getJSONArray("data");
        // doctorCode here holds the doctor id and parses as an integer.
        assertThat(ids(zxmzOfOne, "doctorCode")).containsExactly(401, 402);
        assertThat(ids(postJson("/doctor/getBusinessDoctorList", Map.of("serviceCodes", "zxmz", "organId", 1))
                .getJSONArray("data"), "xid")).containsExactly(401, 402);
    }

    @Test
    void ordersTheDoctorsOfAHospitalService() throws Exception {
        // The request is posted as raw JSON with 402 ahead of 401. Reading back returns that
        // order, with doctorCode as strings.
        call(post("/doctor/sort_organ_doctor").contentType("application/json")
                .content("{\"organId\":1,\"serviceCode\":\"zxmz\",\"doctorIds\":[402,401]}"));
        JSONArray sorted = call(post("/doctor/get_sorted_organ_doctor").param("organId", "1").param("serviceCode", "zxmz"))
                .getJSONArray("data");
        assertThat(sorted.stream().map(r -> ((JSONObject) r).getString("doctorCode")).toList()).containsExactly("402", "401");
        // Sorting for service code ycyx, for which organ 1 has no organ service row, fails with
        // errCode 900301.
        assertThat(postJson("/doctor/sort_organ_doctor", Map.of("organId", 1, "serviceCode", "ycyx", "doctorIds", List.of(401)))
                .getString("errCode")).isEqualTo("900301");
    }
}
