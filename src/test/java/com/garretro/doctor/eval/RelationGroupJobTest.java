/*
 * Exercises the patient-group endpoints under /relation_group through the ServiceTestBase helpers,
 * with add and list fixed to appCode EVAL and doctor 15001 so every call in a test works on the
 * same doctor's groups. Each test starts from empty group and relation tables, which is what lets
 * the list assertions check exact sizes and names. The first test covers the plain endpoints,
 * including moving a patient off a deleted group. The second covers the "_new" endpoints: built-in
 * groups, renaming, sorting, the chronic group and the v2 delete.
 */
package com.garretro.doctor.eval;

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
 * A doctor's patient groups (add, list with the default group made on first read, rename, sort, delete, chronic group).
 */
class RelationGroupJobTest extends ServiceTestBase {
    private static final String BASE = "/relation_group";

    /**
     * Clears both tables before each test. This lets the default group made on first read start
     * fresh, and keeps the relation row inserted with fixed id 15001 from colliding with one left
     * by an earlier run.
     */
    @BeforeEach
    void rows() {
        jdbc.update("DELETE FROM doc_relation_group");
        jdbc.update("DELETE FROM doc_patient_relation");
    }

    /**
     * Posts a JSON body and returns data.id of the created group. An error answer carries no data
     * object, so this helper is only used where the add is expected to succeed.
     */
    private Long add(String path, String name) throws Exception {
        return postJson(BASE + path, Map.of("appCode", "EVAL", "doctorId", 15001, "name", name))
                .getJSONObject("data").getLong("id");
    }

    private JSONArray list(String path) throws Exception {
        return call(get(BASE + path).param("doctorId", "15001").param("appCode", "EVAL")).getJSONArray("data");
    }

    @Test
    void groupsAreAddedListedAndDeletedWithTheirPatientsMovedToTheDefaultGroup() throws Exception {
        Long hypertension = add("/add_doc_relation_group", "高血压");
        add("/add_doc_relation_group", "糖尿病");
        // A second group with a name the doctor already has is refused; the list below still shows
        // that name once.
        JSONObject same = postJson(BASE + "/add_doc_relation_group", Map.of("appCode", "EVAL", "doctorId", 15001, "name", "高血压"));
        assertThat(same.getString("errCode")).isEqualTo("900251");

        // Only two groups were added, yet three come back, because the first read creates the
        // default group. That group is then picked out by isDefault == 1.
        JSONArray groups = list("/get_doc_relation_group_list");
        assertThat(groups).extracting(o -> ((JSONObject) o).getString("name")).containsExactlyInAnyOrder("高血压", "糖尿病", "默认分组");
        Long defaultGroup = groups.stream().map(o -> (JSONObject) o).filter(g -> g.getIntValue("isDefault") == 1)
                .findFirst().orElseThrow().getLong("id");
        // A second read still gives 3, so the default group is created once, not on every read.
        assertThat(list("/get_doc_relation_group_list")).hasSize(3);

        // Places a patient in the hypertension group so that deleting the group has a patient to
        // move.
        jdbc.update("INSERT INTO doc_patient_relation (id, app_code, doctor_id, patient_id, focus_type, group_id, status) "
                + "VALUES (15001, 'EVAL', 15001, 15001, 2, ?, 1)", hypertension);
        assertThat(call(post(BASE + "/delete_doc_relation_group").param("groupId", hypertension.toString())).getString("code")).isEqualTo("1");
        // After the delete, the patient's group_id equals the default group id found from the
        // list.
        assertThat(jdbc.queryForObject("SELECT group_id FROM doc_patient_relation WHERE id = 15001", Long.class)).isEqualTo(defaultGroup);
        assertThat(list("/get_doc_relation_group_list")).extracting(o -> ((JSONObject) o).getString("name"))
                .containsExactlyInAnyOrder("糖尿病", "默认分组");

        // The default group itself cannot be deleted; the answer carries errCode 900254 instead of
        // code 1.
        JSONObject refused = call(post(BASE + "/delete_doc_relation_group").param("groupId", defaultGroup.toString()));
        assertThat(refused.getString("errCode")).isEqualTo("900254");
    }

    @Test
    void newGroupsAreRenamedSortedAndTheChronicGroupIsMadeOnce() throws Exception {
        // Before any group is added, the new list already holds two built-in groups in this exact
        // order.
        assertThat(list("/get_doc_relation_group_list_new")).extracting(o -> ((JSONObject) o).getString("name"))
                .containsExactly("我的患者", "我的关注");
        Long a = add("/add_doc_relation_group_new", "甲组");
        Long b = add("/add_doc_relation_group_new", "乙组");

        // Renaming b to a's name is refused with the same code as a duplicate add. The next
        // rename, to a free name, goes through.
        JSONObject taken = postJson(BASE + "/update_relation_group_name_new", Map.of("groupId", b, "groupName", "甲组"));
        assertThat(taken.getString("errCode")).isEqualTo("900251");
        postJson(BASE + "/update_relation_group_name_new", Map.of("groupId", b, "groupName", "丙组"));
        // Sorting by [b, a] puts the renamed b before a. containsSubsequence allows the built-in
        // groups to sit around them.
        postJson(BASE + "/sort_relation_group", Map.of("groupIdList", List.of(b, a)));
        JSONArray groups = list("/get_doc_relation_group_list_new");
        assertThat(groups).extracting(o -> ((JSONObject) o).getString("name")).containsSubsequence("丙组", "甲组");

        // Two calls return the same id, so the chronic group is created by the first call and
        // reused afterwards.
        Long chronic = call(get(BASE + "/getChronicGroup").param("doctorId", "15001").param("appCode", "EVAL"))
                .getJSONObject("data").getLong("id");
        assertThat(call(get(BASE + "/getChronicGroup").param("doctorId", "15001").param("appCode", "EVAL"))
                .getJSONObject("data").getLong("id")).isEqualTo(chronic);

        // The v2 delete reads groupId from a JSON body and answers with a message when it is
        // missing. The older delete takes it as a request parameter and answers 900253 for an
        // unknown id.
        assertThat(postJson(BASE + "/v2/delete_doc_relation_group_new", Map.of()).getString("msg")).isEqualTo("分组ID不能为空");
        assertThat(postJson(BASE + "/v2/delete_doc_relation_group_new", Map.of("groupId", a)).getString("code")).isEqualTo("1");
        assertThat(call(post(BASE + "/delete_doc_relation_group_new").param("groupId", "999999")).getString("errCode"))
                .isEqualTo("900253");
        assertThat(list("/get_doc_relation_group_list_new")).extracting(o -> ((JSONObject) o).getString("name"))
                .doesNotContain("甲组");
    }
}
