/*
 * Drives the sitting-department endpoints over HTTP and checks the result both through the page
 * endpoint and with direct JDBC queries. A doctor can be given extra departments at an organ, and
 * a batch call can give one department to several doctors. A single entry can then be removed by
 * its workplaces-info id. Each test starts from rows(), which empties the three tables and seeds
 * two active doctors of organ 1. sittingDepts() reads the configuration back and groups department
 * names by doctor. An entry flagged is_default is refused on delete.
 */
package com.garretro.doctor.dept;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Sitting-department configuration: the departments a doctor sits in at an organ (doc_doctor_workplaces_info).
 */
class SittingDeptConfigJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        // The tables are emptied before seeding so every test sees the same two doctors (1 in
        // department 11, 2 in department 12), whatever order the tests run in.
        for (String table : List.of("doctor_info", "doc_doctor_workplaces", "doc_doctor_workplaces_info")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO doctor_info (id, name, organ_id, hospital_dept_id, hospital_dept_name, status) VALUES "
                + "(1, '张医生', 1, 11, '心内科', 1), (2, '李医生', 1, 12, '消化科', 1)");
    }

    /**
     * Builds one element of deptInfoReqVOList with the deptId and deptName keys the add endpoints
     * read.
     */
    private static Map<String, Object> dept(long id, String name) {
        return Map.of("deptId", id, "deptName", name);
    }

    /**
     * Asks for page 1 (size 10) of organ 1 and maps each doctorId to its deptName values in
     * response order. The TreeMap orders doctors by id so the map compares equal to Map.of
     * regardless of row order. A null workplacesInfoIdVOList becomes an empty list.
     */
    private Map<Long, List<String>> sittingDepts() throws Exception {
        JSONArray content = postJson("/sittingDeptConfig/findSittingDeptConfigPage", Map.of("pageNum", 1, "pageSize", 10, "organId", 1))
                .getJSONObject("data").getJSONArray("content");
        Map<Long, List<String>> byDoctor = new java.util.TreeMap<>();
        for (Object o : content) {
            JSONArray list = ((JSONObject) o).getJSONArray("workplacesInfoIdVOList");
            byDoctor.put(((JSONObject) o).getLong("doctorId"),
                    list == null ? List.of() : list.stream().map(w -> ((JSONObject) w).getString("deptName")).toList());
        }
        return byDoctor;
    }

    @Test
    void configuresTheDepartmentsDoctorsSitIn() throws Exception {
        postJson("/sittingDeptConfig/addSittingDeptConfig", Map.of("doctorId", 1, "organId", 1,
                "deptInfoReqVOList", List.of(dept(11, "心内科"), dept(13, "急诊科"))));
        // Doctor 1 already has department 13 from the previous call, yet the expected map lists
        // 急诊科 once for him, so the batch add does not duplicate a department a doctor already sits
        // in.
        postJson("/sittingDeptConfig/batchAddSittingDeptConfig", Map.of("doctorIdList", List.of(1, 2), "organId", 1,
                "deptInfoReqVOList", List.of(dept(13, "急诊科"))));
        assertThat(sittingDepts()).isEqualTo(Map.of(1L, List.of("心内科", "急诊科"), 2L, List.of("急诊科")));
        // Two workplaces rows for organ 1 means one parent row per doctor, shared by all of that
        // doctor's departments there.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM doc_doctor_workplaces WHERE organ_id = 1", Integer.class)).isEqualTo(2);

        // The delete endpoint takes the info row's x_id, so it is found by joining the info row to
        // its workplaces parent for doctor 1 and department 13.
        long emergency = jdbc.queryForObject("SELECT wi.x_id FROM doc_doctor_workplaces_info wi JOIN doc_doctor_workplaces w "
                + "ON w.x_id = wi.doctor_workplaces WHERE w.doctor_id = 1 AND wi.dept_id = 13", Long.class);
        assertThat(call(post("/sittingDeptConfig/deleteByWorkplacesInfoId").param("workplacesInfoId", String.valueOf(emergency)))
                .getString("code")).isEqualTo("1");
        assertThat(sittingDepts().get(1L)).containsExactly("心内科");
    }

    @Test
    void theDoctorsAdministrativeDepartmentCannotBeRemoved() throws Exception {
        postJson("/sittingDeptConfig/addSittingDeptConfig", Map.of("doctorId", 1, "organId", 1, "deptInfoReqVOList", List.of(dept(11, "心内科"))));
        // Flagging the only info row is_default turns it into the doctor's administrative
        // department. The delete below is then refused with a message, and the row count stays at
        // 1.
        jdbc.update("UPDATE doc_doctor_workplaces_info SET is_default = 1");
        long id = jdbc.queryForObject("SELECT x_id FROM doc_doctor_workplaces_info", Long.class);
        JSONObject refused = call(post("/sittingDeptConfig/deleteByWorkplacesInfoId").param("workplacesInfoId", String.valueOf(id)));
        assertThat(refused.getString("msg")).isEqualTo("医生行政科室无法被删除");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM doc_doctor_workplaces_info", Integer.class)).isEqualTo(1);
    }
}
