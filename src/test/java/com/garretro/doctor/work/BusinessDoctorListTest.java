/*
 * Checks the doctor_working_service listing endpoints against fixed rows. Before every test the
 * eight tables are emptied and three doctors are inserted whose practice points reach service
 * 'svc' in different ways. Each test then posts to one endpoint and compares the returned xid
 * lists, names and page totals. Because every test rebuilds its rows, the tests share no state and
 * can run in any order.
 */
package com.garretro.doctor.work;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Doctors offering a service (/doctor_working_service): a doctor offers it when an open practice point of his
 * has it open, the code taken from the service row or else from the organ service it points at.
 * 701 offers svc in organ 1, 702 through the organ service's code in organ 2, 703 has it closed.
 */
class BusinessDoctorListTest extends ServiceTestBase {
    /**
     * The trailing slash lets each endpoint name be appended directly.
     */
    private static final String P = "/doctor_working_service/";

    @BeforeEach
    void rows() {
        // Tables are emptied first so the fixed ids inserted below never collide with rows left
        // over from earlier tests on the same database.
        for (String table : List.of("doctor_info", "doc_doctor_workplaces", "doc_doctor_workplaces_info",
                "doc_doctor_working_service", "organ_working_service", "organization", "doc_department", "standard_department")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO standard_department (x_id, display_name, type, rel_dept_id, status) VALUES (1, '内科', 1, 0, 1)");
        jdbc.update("INSERT INTO organization (id, organ_name, status) VALUES (1, '甲医院', 1), (2, '乙医院', 1)");
        jdbc.update("INSERT INTO doc_department (x_id, organ_id, dept_name, std_first_dept_id, status) VALUES "
                + "(11, 1, '心内科', 1, 1), (21, 2, '呼吸科', 1, 1)");
        jdbc.update("INSERT INTO doctor_info (id, name, organ_id, hospital_dept_id, hospital_dept_name, seq, status) VALUES "
                + "(701, '甲', 1, 11, '心内科', 0, 1), (702, '乙', 1, 11, '心内科', 0, 1), (703, '丙', 1, 11, '心内科', 0, 1)");
        // Practice point 802 is in organ 2 even though doctor_info puts doctor 702 in organ 1.
        // This is why the listing's second row reports organ 2's name and dept 21's name.
        jdbc.update("INSERT INTO doc_doctor_workplaces (x_id, doctor_id, organ_id, status) VALUES (801, 701, 1, 1), (802, 702, 2, 1), (803, 703, 1, 1)");
        jdbc.update("INSERT INTO doc_doctor_workplaces_info (x_id, doctor_workplaces, dept_id, dept_name, is_default, status) VALUES "
                + "(811, 801, 11, '心内科', 1, 1), (812, 802, 21, '呼吸科', 1, 1), (813, 803, 11, '心内科', 1, 1)");
        jdbc.update("INSERT INTO organ_working_service (x_id, organ_id, serv_code, status) VALUES (901, 2, 'svc', 1)");
        // Row 802 has a null service_code, so its 'svc' can only come from organ_working_service
        // row 901. Row 803 carries status 0.
        jdbc.update("INSERT INTO doc_doctor_working_service (doctor_work_id, working_service, service_code, status) VALUES "
                + "(801, NULL, 'svc', 1), (802, 901, NULL, 1), (803, NULL, 'svc', 0)");
    }

    /**
     * The mapping keeps the response order, so containsExactly also checks that 701 comes before
     * 702.
     */
    private List<Integer> ids(JSONArray rows) {
        return rows.stream().map(r -> ((JSONObject) r).getInteger("xid")).toList();
    }

    @Test
    void listsDoctorsPerPracticePointOfferingTheServiceAndPagesThem() throws Exception {
        JSONArray all = postJson(P + "getBusinessDoctorList", Map.of("serviceCode", "svc")).getJSONArray("data");
        // 703 is missing because its only service row has status 0.
        assertThat(ids(all)).containsExactly(701, 702);
        assertThat(List.of(all.getJSONObject(1).getString("organName"), all.getJSONObject(1).getString("deptName")))
                .containsExactly("乙医院", "呼吸科");
        // The organId 1 filter drops 702, whose practice point 802 belongs to organ 2.
        assertThat(ids(postJson(P + "getBusinessDoctorList", Map.of("serviceCode", "svc", "organId", 1)).getJSONArray("data")))
                .containsExactly(701);
        // With pageSize 1, pageNum 2 yields the second of the two matches, 702, while total still
        // counts both.
        JSONObject page = postJson(P + "getBusinessDoctorPage", Map.of("serviceCode", "svc", "pageNum", 2, "pageSize", 1))
                .getJSONObject("data");
        assertThat(page.getInteger("total")).isEqualTo(2);
        assertThat(ids(page.getJSONArray("content"))).containsExactly(702);
    }

    @Test
    void pagesBaseInfoOfTheDoctorsOfferingTheService() throws Exception {
        // Only 702 matches in organ 2. The base info's deptName is the doctor's own hospital
        // department 11, not practice point dept 21. stdFirstDeptName follows dept 11's
        // std_first_dept_id 1 to standard_department row 1.
        JSONObject page = postJson(P + "getBusinessDoctorBaseInfoPage", Map.of("serviceCode", "svc", "organId", 2,
                "pageNum", 1, "pageSize", 10)).getJSONObject("data");
        assertThat(page.getInteger("total")).isEqualTo(1);
        JSONObject doctor = page.getJSONArray("content").getJSONObject(0);
        assertThat(List.of(doctor.getString("xid"), doctor.getString("deptName"), doctor.getString("stdFirstDeptName")))
                .containsExactly("702", "心内科", "内科");
    }

    @Test
    void keepsOnlyTheGivenDoctorsOfferingTheService() throws Exception {
        // 703 is filtered out because its service row is closed, even though it was asked for.
        assertThat(ids(postJson(P + "getBusinessByDocIdsAndServiceCode", Map.of("serviceCode", "svc",
                "doctorIds", List.of(702, 703))).getJSONArray("data"))).containsExactly(702);
        // Leaving out doctorIds gives a code "0" failure answer rather than an empty list.
        assertThat(postJson(P + "getBusinessByDocIdsAndServiceCode", Map.of("serviceCode", "svc")).getString("code")).isEqualTo("0");
    }
}
