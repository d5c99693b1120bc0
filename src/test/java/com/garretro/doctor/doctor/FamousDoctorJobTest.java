/*
 * Drives the famous-doctor board of hospital 1. Doctors are saved per hospital department under
 * standard department 1, and the board is read back grouped by standard and hospital department,
 * and paged within a department. Entries are removed by famousId in the same call that adds
 * others, and finally the board's show switch is turned off. rows() seeds one standard department,
 * hospital departments 11 and 12, and three doctors before each test.
 */
package com.garretro.doctor.doctor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * The famous-doctor board of a hospital (doctors per hospital department, its show switch).
 */
class FamousDoctorJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        for (String table : List.of("doctor_info", "doc_doctor_workplaces", "doc_doctor_workplaces_info", "doc_department",
                "standard_department", "doc_famous_doctor", "doc_famous_doctor_switch")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO standard_department (x_id, display_name, type, rel_dept_id, status, seq) VALUES (1, '内科', 1, 0, 1, 1)");
        jdbc.update("INSERT INTO doc_department (x_id, organ_id, dept_name, std_first_dept_id, std_second_dept_id, seq, status) VALUES "
                + "(11, 1, '心内科', 1, 2, 1, 1), (12, 1, '神经内科', 1, 3, 2, 1)");
        jdbc.update("INSERT INTO doctor_info (id, name, organ_id, hospital_dept_id, hospital_dept_name, status) VALUES "
                + "(701, '张医生', 1, 11, '心内科', 1), (702, '李医生', 1, 12, '神经内科', 1), (703, '王医生', 1, 11, '心内科', 1)");
    }

    /**
     * Builds one save entry in a mutable map. Every save in this test passes famousId 0. sort sets
     * the position of the doctor within its department.
     */
    private Map<String, Object> famous(long famousId, long deptId, long doctorId, int sort) {
        Map<String, Object> row = new HashMap<>(Map.of("hospitalId", 1, "stdFirstDeptId", 1, "stdSecondDeptId", 2,
                "hospitalDeptId", deptId, "doctorId", doctorId, "sort", sort, "appCode", "APP1"));
        row.put("famousId", famousId);
        return row;
    }

    private List<Long> doctors(JSONArray rows) {
        return rows.stream().map(r -> ((JSONObject) r).getLong("id")).toList();
    }

    @Test
    void buildsTheBoardPerDepartmentAndSwitchesItOff() throws Exception {
        // Before any save the hospital has no board departments.
        assertThat(call(get("/docFamousDoctoe/getFamousDoctorDepyByOrganId").param("organId", "1")).getJSONArray("data")).isEmpty();
        // 703 (sort 2) is sent ahead of 701 (sort 1), yet the cardiology list comes back 701, 703,
        // so entries are ordered by sort. The first save also turns the switch to 1.
        JSONObject board = postJson("/docFamousDoctoe/saveFamousDoctorOperation", Map.of("organId", 1,
                "saveDocFamousDoctorReqVoList", List.of(famous(0, 11, 703, 2), famous(0, 11, 701, 1), famous(0, 12, 702, 1))))
                .getJSONObject("data");
        assertThat(board.getInteger("famousDoctorSwitch")).isEqualTo(1);
        JSONObject internal = board.getJSONArray("docFamousDoctorStandDeptRespVoList").getJSONObject(0);
        assertThat(internal.getInteger("addDeptCount")).isEqualTo(2);
        JSONObject cardiology = internal.getJSONArray("docFamousDoctorHosDeptRespVoList").stream().map(d -> (JSONObject) d)
                .filter(d -> d.getInteger("deptId") == 11).findFirst().orElseThrow();
        assertThat(doctors(cardiology.getJSONArray("doctorInfoVOList"))).containsExactly(701L, 703L);

        // Cardiology page 2 with size 1 holds the sort-2 entry, 703, whose famousId is then used
        // for removal.
        JSONArray page = postJson("/docFamousDoctoe/getFamousDoctorByOrganId",
                Map.of("organId", 1, "hospitalDeptId", 11, "pageNum", 2, "pageSize", 1)).getJSONArray("data");
        assertThat(doctors(page)).containsExactly(703L);
        long famousId = page.getJSONObject(0).getLong("famousId");
        // One call removes 703's entry and adds 701 to department 12 with sort 0. Department 12
        // then lists 701 (sort 0) before 702 (sort 1). Cardiology still holds 701, so both
        // departments stay on the board.
        postJson("/docFamousDoctoe/saveFamousDoctorOperation", Map.of("organId", 1, "deleteDocFamousDoctorIdList", List.of(famousId),
                "saveDocFamousDoctorReqVoList", List.of(famous(0, 12, 701, 0))));
        JSONArray depts = call(get("/docFamousDoctoe/getFamousDoctorDepyByOrganId").param("organId", "1")).getJSONArray("data");
        assertThat(depts.stream().map(d -> ((JSONObject) d).getString("deptName")).toList()).containsExactly("心内科", "神经内科");
        assertThat(doctors(postJson("/docFamousDoctoe/getFamousDoctorByOrganId", Map.of("organId", 1, "hospitalDeptId", 12,
                "pageNum", 1, "pageSize", 10)).getJSONArray("data"))).containsExactly(701L, 702L);

        assertThat(postJson("/docFamousDoctoe/closeFamousDoctor", Map.of("organId", 1)).getString("data")).isEqualTo("保存成功");
        // Once the board is closed the department read is empty and the web view reports switch
        // -1.
        assertThat(call(get("/docFamousDoctoe/getFamousDoctorDepyByOrganId").param("organId", "1")).getJSONArray("data")).isEmpty();
        assertThat(call(get("/docFamousDoctoe/getFamousDoctorByOrganIdToWeb").param("organId", "1"))
                .getJSONObject("data").getInteger("famousDoctorSwitch")).isEqualTo(-1);
        // The department doctor search by name is independent of the board switch and still finds
        // 王医生 in department 11.
        assertThat(call(get("/doctor/getByHospitalDeptId").param("hospitalDeptId", "11").param("organId", "1").param("search", "王"))
                .getJSONArray("data").getJSONObject(0).getString("name")).isEqualTo("王医生");
    }
}
