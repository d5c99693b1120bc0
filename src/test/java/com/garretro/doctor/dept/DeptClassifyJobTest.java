/*
 * Exercises classify maintenance over two departments of organ 1 and two dictionary 12600 entries,
 * MZ and ZY. classifies reads an organ's classifies. For an organ that has none, reading answers
 * the dictionary defaults with stored ids, and the tests rely on this for organ 2 and for organ 1
 * after its only classify is deleted. deptNamesOf lists the departments linked to a classify
 * through the paged box list.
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
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Custom department classification: classify CRUD, the default classifies from dictionary 12600, and the
 * association of hospital departments with a classify.
 */
class DeptClassifyJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        // All four tables are emptied, so classify ids and default seeding start fresh.
        for (String table : List.of("dept_custom_classify", "classify_dept_relative", "doc_department", "dictionary")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO doc_department (x_id, organ_id, dept_name, status) VALUES (1, 1, '心内科', 1), (2, 1, '消化科', 1)");
        // The 12600 rows are the defaults that an organ without classifies receives, in this
        // order.
        jdbc.update("INSERT INTO dictionary (dic_type, dic_code, dic_name) VALUES (12600, 'MZ', '门诊科室'), (12600, 'ZY', '住院科室')");
    }

    private JSONArray classifies(String organId) throws Exception {
        return call(get("/findByOrganId").param("organId", organId)).getJSONArray("data");
    }

    private List<String> deptNamesOf(long classifyId) throws Exception {
        JSONArray depts = postJson("/department/findDeptWebPageBoxList", Map.of("organId", "1", "classifyId", String.valueOf(classifyId)))
                .getJSONArray("data");
        return depts.stream().map(d -> ((JSONObject) d).getString("deptName")).toList();
    }

    @Test
    void maintainsClassifiesAndTheirDepartments() throws Exception {
        assertThat(postJson("/saveDeptCustomClassify", Map.of("organId", 1, "classifyName", "特色")).getString("code")).isEqualTo("1");
        // A second classify with the same name for the same organ is refused with errCode 900290.
        assertThat(postJson("/saveDeptCustomClassify", Map.of("organId", 1, "classifyName", "特色")).getString("errCode")).isEqualTo("900290");
        // Organ 1 already has a classify, so no defaults are added and index 0 is 特色.
        long id = classifies("1").getJSONObject(0).getLongValue("id");

        assertThat(postJson("/updateDeptCustomClassify", Map.of("id", id, "classifyName", "特色专科")).getString("code")).isEqualTo("1");
        assertThat(classifies("1").getJSONObject(0).getString("classifyName")).isEqualTo("特色专科");
        // An unknown id is answered with errCode 900200.
        assertThat(postJson("/updateDeptCustomClassify", Map.of("id", 999, "classifyName", "x")).getString("errCode")).isEqualTo("900200");

        postJson("/batchAssociatedDept", Map.of("classifyId", String.valueOf(id), "deptIdList", List.of("1", "2")));
        postJson("/batchAssociatedDept", Map.of("classifyId", String.valueOf(id), "deptIdList", List.of("1")));
        // Associating only adds: the second call naming just 1 neither removes 2 nor lists 1
        // twice.
        assertThat(deptNamesOf(id)).containsExactlyInAnyOrder("心内科", "消化科");
        postJson("/removeAssociatedDept", Map.of("classifyId", String.valueOf(id), "deptId", "2"));
        assertThat(deptNamesOf(id)).containsExactly("心内科");

        call(get("/deleteById").param("id", String.valueOf(id)));
        // Deleting the classify also removes all of its department links.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM classify_dept_relative", Integer.class)).isZero();
        // an organ left without classifies gets the defaults again
        assertThat(classifies("1")).hasSize(2);
    }

    @Test
    void anOrganWithoutClassifiesGetsTheDefaultOnesOnce() throws Exception {
        // Organ 2 has no classifies, so the first read answers the two dictionary defaults.
        JSONArray defaults = classifies("2");
        assertThat(defaults).extracting(c -> ((JSONObject) c).getString("classifyCode")).containsExactly("MZ", "ZY");
        // Defaults come back unmodified, with whetherModified 0, and already have ids.
        assertThat(defaults.getJSONObject(0).getIntValue("whetherModified")).isZero();
        assertThat(defaults.getJSONObject(0).getLong("id")).isNotNull();
        // A second read returns the same ids, so the defaults are stored once rather than rebuilt
        // on each read.
        assertThat(classifies("2")).extracting(c -> ((JSONObject) c).getLong("id"))
                .containsExactly(defaults.getJSONObject(0).getLong("id"), defaults.getJSONObject(1).getLong("id"));
    }
}
