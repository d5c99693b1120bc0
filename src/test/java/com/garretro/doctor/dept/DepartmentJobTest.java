/*
 * Drives the department routes end to end against one organ and a small standard-department tree.
 * The tree has 内科 and 外科 at the first level, with second-level departments under them, including
 * 19 待划分 under 内科. Tests create hospital departments through saveDept. They then check duplicate
 * names, renames, sorting, labels, deletion, HIS synchronisation, lookups by standard department
 * and by classify, the Redis-cached advisory list and the standard catalogue. Results are read
 * both from the JSON answers and directly from the tables.
 */
package com.garretro.doctor.dept;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Hospital department maintenance, department lookup and tree (with the Redis cache home_department_list)
 * and the standard department catalogue, through the /department routes and the organization routes.
 */
class DepartmentJobTest extends ServiceTestBase {
    /**
     * The Redis assertions only hold if this text equals, character for character, the key that
     * the advisory cache writes for organ 1.
     */
    private static final String CACHE_KEY = "home_department_list::fetchAdvisoryDept:FetchAdvisoryDeptReq(organId=1)";

    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void rows() {
        // Every table these routes touch is emptied, so names, ids and counts start fresh in each
        // test.
        for (String table : List.of("organization", "standard_department", "doc_department", "dept_custom_classify",
                "classify_dept_relative", "doctor_info", "doctor_team_info")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO organization (id, organ_name, organ_code, status) VALUES (1, '一院', 'H1', 1)");
        // Type 1 rows are first-level. Type 2 rows point at their parent through rel_dept_id: 11,
        // 12 and 19 sit under 1, and 21 sits under 2. The seq column orders siblings.
        jdbc.update("INSERT INTO standard_department (x_id, display_name, type, rel_dept_id, status, seq) VALUES "
                + "(1, '内科', 1, 0, 1, 1), (2, '外科', 1, 0, 1, 2), (11, '心血管内科', 2, 1, 1, 1), (12, '消化内科', 2, 1, 1, 2), "
                + "(21, '普外科', 2, 2, 1, 1), (19, '待划分', 2, 1, 1, 9)");
        // Dropping the cache entry stops an answer cached by an earlier test from leaking into
        // this one.
        redis.delete(CACHE_KEY);
    }

    /**
     * Creates a department of organ 1 under the given standard pair, with code C-name and optional
     * classify ids. It fails the test unless the answer code is 1, and returns the new x_id looked
     * up by name.
     */
    private long saveDept(String name, long first, long second, Long... classifyIds) throws Exception {
        JSONObject saved = postJson("/department/v2/save_organ_department", Map.of("organId", 1, "firstStdDeptId", first,
                "secondStdDeptId", second, "organDeptName", name, "deptCode", "C-" + name, "classifyIds", List.of(classifyIds)));
        assertThat(saved.getString("code")).as(saved.toJSONString()).isEqualTo("1");
        // queryForObject throws when zero or several rows match, so each name may be saved only
        // once per test.
        return jdbc.queryForObject("SELECT x_id FROM doc_department WHERE dept_name = ?", Long.class, name);
    }

    private List<String> organDeptNames() throws Exception {
        JSONArray depts = postJson("/department/listAllOrganDept", Map.of("organId", "1")).getJSONArray("data");
        // The route's order is kept as it is, so tests can assert sorting.
        return depts.stream().map(d -> ((JSONObject) d).getString("deptName")).toList();
    }

    @Test
    void maintainsHospitalDepartments() throws Exception {
        long heart = saveDept("心内科", 1, 11);
        long stomach = saveDept("消化科", 1, 12);
        // Saving a second 心内科 for the same organ is refused with errCode 900303.
        assertThat(postJson("/department/v2/save_organ_department", Map.of("organId", 1, "firstStdDeptId", 1,
                "secondStdDeptId", 11, "organDeptName", "心内科", "classifyIds", List.of())).getString("errCode")).isEqualTo("900303");

        // A doctor filed under the heart department lets the rename below be checked against the
        // name copied into doctor_info.
        jdbc.update("INSERT INTO doctor_info (id, name, organ_id, hospital_dept_id, hospital_dept_name, status) VALUES (1, '张', 1, ?, '心内科', 1)", heart);
        assertThat(postJson("/department/updateDept", Map.of("organId", "1", "xid", String.valueOf(heart), "deptName", "心血管科",
                "classifyIdList", List.of())).getString("code")).isEqualTo("1");
        // The rename also rewrites hospital_dept_name on doctor rows that point at the department.
        assertThat(jdbc.queryForObject("SELECT hospital_dept_name FROM doctor_info WHERE id = 1", String.class)).isEqualTo("心血管科");
        // Renaming a different department to a name already taken is refused with the same 900303.
        assertThat(postJson("/department/updateDept", Map.of("organId", "1", "xid", String.valueOf(stomach), "deptName", "心血管科",
                "classifyIdList", List.of())).getString("errCode")).isEqualTo("900303");

        // the first id of the sort list comes first
        assertThat(organDeptNames()).containsExactly("心血管科", "消化科");
        // deptIds gives the new order within first standard department 1.
        postJson("/department/sort_organ_department", Map.of("stdFirstDeptId", 1, "deptIds", List.of(stomach, heart)));
        assertThat(organDeptNames()).containsExactly("消化科", "心血管科");

        // The label is saved and then read back through getDepartmentById.
        assertThat(postJson("/department/save_department_label", Map.of("deptId", stomach, "label", "重点")).getString("code")).isEqualTo("1");
        assertThat(call(get("/department/getDepartmentById").param("deptId", String.valueOf(stomach)))
                .getJSONObject("data").getString("label")).isEqualTo("重点");

        // Of the two departments, only heart has a doctor_info row, and only its delete is
        // refused, with errCode 900291.
        assertThat(postJson("/department/delete_organ_department", Map.of("deptId", heart)).getString("errCode")).isEqualTo("900291");
        assertThat(postJson("/department/delete_organ_department", Map.of("deptId", stomach)).getString("code")).isEqualTo("1");
        assertThat(organDeptNames()).containsExactly("心血管科");

        // editing a department under a new name, or only its code, changes that department
        postJson("/department/v2/save_organ_department", Map.of("organId", 1, "organDeptId", heart, "firstStdDeptId", 1,
                "secondStdDeptId", 11, "organDeptName", "心脏科", "deptCode", "C-心", "classifyIds", List.of()));
        // Because organDeptId is passed, the v2 save edits that department instead of creating
        // one, so the single remaining entry now reads 心脏科.
        assertThat(organDeptNames()).containsExactly("心脏科");
        // The older save route takes a baseOrganDept list. Naming an existing id with its current
        // name changes only its code.
        assertThat(postJson("/department/save_organ_department", Map.of("organId", 1, "firstStdDeptId", 1, "secondStdDeptId", 11,
                "baseOrganDept", List.of(Map.of("organDeptId", heart, "organDeptName", "心脏科", "deptCode", "C-2")))).getString("code")).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT dept_code FROM doc_department WHERE x_id = ?", String.class, heart)).isEqualTo("C-2");
    }

    @Test
    void synchronisesHisCodesAndFilesNewDepartmentsUnderTheUndividedStandardDepartment() throws Exception {
        long heart = saveDept("心内科", 1, 11);
        // A HIS name that matches an existing department only updates that department's code.
        postJson("/department/synchronizeHisDeptInfo", Map.of("organId", 1, "deptName", "心内科", "deptCode", "HIS-1"));
        // An unknown HIS name becomes a new department.
        postJson("/department/synchronizeHisDeptInfo", Map.of("organId", 1, "deptName", "儿科", "deptCode", "HIS-2"));
        assertThat(jdbc.queryForObject("SELECT dept_code FROM doc_department WHERE x_id = ?", String.class, heart)).isEqualTo("HIS-1");
        // The new department is filed under 内科 (1) and 待划分 (19), carrying the HIS code.
        assertThat(jdbc.queryForMap("SELECT std_first_dept_id, std_second_dept_id, dept_code FROM doc_department WHERE dept_name = '儿科'"))
                .containsEntry("std_first_dept_id", 1L).containsEntry("std_second_dept_id", 19L).containsEntry("dept_code", "HIS-2");

        // With row 19 removed, an unknown name has nowhere to be filed, and the answer says the
        // undivided standard department does not exist.
        jdbc.update("DELETE FROM standard_department WHERE x_id = 19");
        JSONObject noUndivided = postJson("/department/synchronizeHisDeptInfo", Map.of("organId", 1, "deptName", "眼科", "deptCode", "HIS-3"));
        assertThat(noUndivided.getString("msg")).isEqualTo("待划分标准科室不存在");
    }

    @Test
    void looksUpDepartmentsByStandardDepartmentAndClassify() throws Exception {
        // Classify 5, code MZ, will tag heart and 普外科室; 消化科 stays untagged.
        jdbc.update("INSERT INTO dept_custom_classify (id, organ_id, classify_code, classify_name, status) VALUES (5, 1, 'MZ', '门诊', 1)");
        long heart = saveDept("心内科", 1, 11, 5L);
        saveDept("消化科", 1, 12);
        saveDept("普外科室", 2, 21, 5L);

        JSONArray tree = postJson("/department/department/listOrganDept", Map.of("organId", "1")).getJSONArray("data");
        // The tree groups departments by first standard department: 内科 comes before 外科, and both
        // 内科 departments sit under the first node.
        assertThat(tree).extracting(t -> ((JSONObject) t).getString("firstStandDeptName")).containsExactly("内科", "外科");
        assertThat(tree.getJSONObject(0).getJSONArray("departmentEntities")).hasSize(2);

        assertThat(call(get("/department/get_std_first_dept").param("organId", "1")).getJSONArray("data"))
                .extracting(s -> ((JSONObject) s).getString("stdFirstDeptName")).containsExactly("内科", "外科");
        // The lookup by second standard department 11 returns heart together with its classify
        // ids.
        JSONObject bySecond = call(get("/department/get_dept_by_second_std_dept").param("organId", "1").param("secondStdDeptId", "11"))
                .getJSONArray("data").getJSONObject(0);
        assertThat(bySecond.getString("organDeptName")).isEqualTo("心内科");
        assertThat(bySecond.getJSONArray("classifyIds")).containsExactly(5);

        // The detail view resolves the stored standard ids to their display names.
        JSONObject detail = call(get("/department/getDepartmentDetail").param("deptId", String.valueOf(heart))).getJSONObject("data");
        assertThat(detail.getString("stdFirstDeptName")).isEqualTo("内科");
        assertThat(detail.getString("stdSecondDeptName")).isEqualTo("心血管内科");
        // The answer is the standard_department row of the department's second level.
        assertThat(postJson("/department/getByOrganIdAndHosDeptId", Map.of("organId", 1, "hosDeptId", heart))
                .getJSONObject("data").getString("displayName")).isEqualTo("心血管内科");

        // Classify MZ covers heart (under 内科) and 普外科室 (under 外科), so the answer is those two
        // first standard departments.
        JSONArray byClassify = call(get("/department/get_dept_by_classify").param("classifyCode", "MZ").param("organId", "1"))
                .getJSONArray("data");
        assertThat(byClassify).extracting(s -> ((JSONObject) s).getString("displayName")).containsExactlyInAnyOrder("内科", "外科");
        // Paging one per page over classify 5's two departments gives a total of 2 with one row in
        // content.
        JSONObject page = postJson("/department/findDeptByClassifyReqVO", Map.of("pageNum", 1, "pageSize", 1, "organId", "1", "classifyId", "5"))
                .getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("content")).hasSize(1);
    }

    @Test
    void advisoryDepartmentsAreCachedInRedisButNotAnEmptyAnswer() throws Exception {
        // With no departments the route answers errCode 900269, and that empty answer is not
        // cached.
        assertThat(postJson("/department/fetchAdvisoryDept", Map.of("organId", "1")).getString("errCode")).isEqualTo("900269");
        assertThat(redis.hasKey(CACHE_KEY)).isFalse();

        saveDept("心内科", 1, 11);
        assertThat(postJson("/department/fetchAdvisoryDept", Map.of("organId", "1")).getJSONArray("data")).hasSize(1);
        // One department gives a non-empty answer, which is then cached.
        assertThat(redis.hasKey(CACHE_KEY)).isTrue();
        // A positive value means a TTL is set; Redis reports -1 for a key without expiry.
        assertThat(redis.getExpire(CACHE_KEY)).isPositive();
        saveDept("消化科", 1, 12);
        // 消化科 is still missing because the one-element cached answer is returned instead of a
        // fresh query.
        assertThat(postJson("/department/fetchAdvisoryDept", Map.of("organId", "1")).getJSONArray("data")).hasSize(1);
        // The cached entry is removed so it does not outlive this test.
        redis.delete(CACHE_KEY);
    }

    @Test
    void keepsTheStandardDepartmentCatalogue() throws Exception {
        assertThat(call(get("/department/getListFirstStdDeptInfo")).getJSONArray("data"))
                .extracting(s -> ((JSONObject) s).getString("stdFirstDeptName")).containsExactly("内科", "外科");
        // Adds 神经内科 as a second-level department under 内科, which gives 内科 four children together
        // with 11, 12 and 19.
        assertThat(postJson("/saveStdDept", Map.of("type", 2, "stdDeptName", "神经内科", "relDeptId", "1", "status", 1)).getString("code"))
                .isEqualTo("1");
        assertThat(call(get("/department/getListSecondStdDeptInfoByRelDeptId").param("relDeptId", "1")).getJSONArray("data"))
                .hasSize(4);
        // The search matches on a fragment of the name.
        assertThat(call(get("/department/getListSecondStdDeptInfo").param("search", "神经")).getJSONArray("data")).hasSize(1);

        saveDept("心内科", 1, 11);
        // Deleting second standard department 11 fails with code 0 while a hospital department
        // still uses it.
        assertThat(postJson("/deleteStdDept", Map.of("stdDeptId", 11, "type", 2)).getString("code")).isEqualTo("0");
    }
}
