/*
 * Exercises the evaluation endpoints end to end through MockMvc, against database tables that are
 * cleared and reseeded before every test. Evaluations are saved through the API, then checked both
 * in responses and with direct SQL. The two seeded organizations differ in eval_display, and that
 * flag decides whether an evaluation saved for them starts visible, which most list and score
 * checks depend on. The helpers below build evaluation bodies, list a doctor's evaluations and
 * read composite scores, while call, postJson and jdbc come from ServiceTestBase.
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
 * Evaluations of doctors: tags, save (hidden where the organ hides evaluations), doctor lists and scores,
 * hide/show by order, delete, the organ's display switch, the admin and patient-evaluation lists.
 */
class UserEvaluationJobTest extends ServiceTestBase {
    /**
     * Path prefix matching the class-level mapping of the evaluation API.
     */
    private static final String BASE = "/evaluation";

    /**
     * Runs before each test, so every test starts from the same rows and evaluations saved by one
     * test never leak into another's counts.
     */
    @BeforeEach
    void rows() {
        jdbc.update("DELETE FROM uc_evaluation_tag");
        jdbc.update("DELETE FROM uc_user_evaluation");
        jdbc.update("DELETE FROM organization");
        // Tag t3 has status 0 and must not appear in tag lists, and t4 belongs to another service
        // code. t1 and t4 both have seq 1, which matters for the order asserted when no service
        // code is given.
        jdbc.update("INSERT INTO uc_evaluation_tag (id, serv_code, tag_name, score, seq, status) VALUES "
                + "('t1', 'zxmz', '回复及时', '5', 1, '1'), ('t2', 'zxmz', '回复慢', '1', 2, '1'), "
                + "('t3', 'zxmz', '已停用', '5', 3, '0'), ('t4', 'wlmz', '视频清晰', '5', 1, '1')");
        // Organization 15001 has eval_display 1 and 15002 has 0, so evaluations saved for 15002
        // start hidden.
        jdbc.update("INSERT INTO organization (id, app_code, organ_name, eval_display, status) VALUES "
                + "(15001, 'EVAL', '评价医院一', 1, 1), (15002, 'EVAL', '评价医院二', 0, 1)");
    }

    /**
     * This uses all ten key-value pairs Map.of accepts, so adding a field needs Map.ofEntries.
     * Map.of also rejects null values, so every argument must be non-null. doctorName is built
     * from doctorId, for example 15001 gives 医生15001, which the searchName filter later matches.
     */
    private static Map<String, Object> evaluation(String organId, String doctorId, String admId, String patientId, int score, String tags) {
        return Map.of("appCode", "EVAL", "organId", organId, "doctorId", doctorId, "doctorName", "医生" + doctorId,
                "servCode", "zxmz", "admId", admId, "patientId", patientId,
                "doctorScore", score, "tagsName", tags, "evalType", 1);
    }

    /**
     * Sends servCode and productId as empty strings rather than omitting them. Passing an empty
     * string for doctorId or admId leaves that filter empty too.
     */
    private JSONArray doctorList(String doctorId, String admId) throws Exception {
        return call(post(BASE + "/getdoctorevaluationmsg").param("doctorId", doctorId).param("servCode", "")
                .param("admId", admId).param("productId", "")).getJSONArray("data");
    }

    /** averages of the shown evaluations of doctors 15001 and 15002; "0.0" when none is shown */
    private List<Object> scores() throws Exception {
        // Keeps the response order, so the expected list reads doctor 15001 then 15002.
        // averageScore is read as a string such as 5.0.
        return postJson(BASE + "/getdoctoraveragescorebydoctorids", List.of("15001", "15002")).getJSONArray("data")
                .stream().map(o -> ((JSONObject) o).getString("averageScore")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void evaluationsAreSavedListedScoredHiddenAndDeleted() throws Exception {
        // Only the active zxmz tags come back, in seq order, so t3 with status 0 is left out.
        assertThat(call(get(BASE + "/getevaluationtag").param("servCode", "zxmz")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("tagName")).containsExactly("回复及时", "回复慢");
        // the service code and the other list filters are optional
        assertThat(call(get(BASE + "/getevaluationtag")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("id")).containsExactly("t1", "t4", "t2");
        // Score 1 selects only t2, the one zxmz tag stored with score 1.
        assertThat(call(post(BASE + "/getevaluationtagbyscore").param("servCode", "zxmz").param("score", "1"))
                .getJSONArray("data")).extracting(o -> ((JSONObject) o).getString("id")).containsExactly("t2");

        // Saves three evaluations: two for doctor 15001 in the showing organization and one, A3,
        // for 15002 in the hiding one.
        JSONObject saved = postJson(BASE + "/saveevaluationmsg", List.of(
                evaluation("15001", "15001", "A1", "P1", 1, "回复慢"),
                evaluation("15001", "15001", "A2", "P2", 5, "回复及时"),
                evaluation("15002", "15002", "A3", "P3", 4, "回复及时")));
        assertThat(saved.getString("code")).isEqualTo("1");
        // DISTINCT collapses the lengths to a single row, so every generated id has exactly 32
        // characters.
        assertThat(jdbc.queryForList("SELECT DISTINCT LENGTH(id) FROM uc_user_evaluation", Integer.class)).containsExactly(32);

        // servName is filled in from servCode zxmz, and both of 15001's evaluations are visible.
        assertThat(doctorList("15001", "")).extracting(o -> ((JSONObject) o).getString("servName")).containsExactly("在线咨询", "在线咨询");
        // The list is empty because organization 15002 hides evaluations, so A3 was saved hidden.
        assertThat(doctorList("15002", "")).isEmpty();
        // Looking up by order id alone still returns A3, even though A3 is missing from its
        // doctor's list.
        assertThat(doctorList("", "A3")).hasSize(1);
        // Leaving out servCode, admId and productId entirely gives the same two rows as sending
        // them empty.
        assertThat(call(post(BASE + "/getdoctorevaluationmsg").param("doctorId", "15001")).getJSONArray("data")).hasSize(2);
        // Without paging parameters the paged endpoint uses its defaults, and total counts both
        // rows.
        assertThat(call(post(BASE + "/getdoctorevaluationmsgpage").param("doctorId", "15001")).getJSONObject("data").getInteger("total")).isEqualTo(2);
        assertThat(call(post(BASE + "/getdoctoraveragescore").param("doctorId", "15001")).getString("data")).isEqualTo("5.0");
        // Doctor 15002's only evaluation is hidden, so its score is 0.0.
        assertThat(scores()).containsExactly("5.0", "0.0");
        // Lookup by doctor ids includes the hidden A3, which makes three rows.
        assertThat(postJson(BASE + "/getEvaLuationByDoctorIds", List.of("15001", "15002")).getJSONArray("data")).hasSize(3);

        // admId carries two comma-separated order ids, and data reports how many evaluations
        // changed: 2, for A1 and A2.
        assertThat(call(post(BASE + "/updateevaluationmsg").param("display", "0").param("admId", "A1,A2")).getString("data")).isEqualTo("2");
        // With A1 and A2 hidden, doctor 15001 has nothing visible left and its score drops to 0.0.
        assertThat(doctorList("15001", "")).isEmpty();
        assertThat(scores()).containsExactly("0.0", "0.0");
        // display 2 is rejected with errCode 900255.
        assertThat(call(post(BASE + "/updateevaluationmsg").param("display", "2").param("admId", "A1")).getString("errCode")).isEqualTo("900255");

        // Deletes A3 by its patient id and order id.
        call(post(BASE + "/deleteevaluationmsg").param("patientId", "P3").param("admId", "A3"));
        assertThat(doctorList("", "A3")).isEmpty();
        // pageSize 2 over three rows checks that paging limits pageData while total still counts
        // every row.
        JSONObject admin = postJson(BASE + "/getevaluationmsg", Map.of("pageNum", 1, "pageSize", 2, "appCode", "EVAL"));
        // total is still 3 after A3 was deleted, so the admin list counts the deleted row.
        assertThat(admin.getJSONObject("data").getLong("total")).isEqualTo(3);
        assertThat(admin.getJSONObject("data").getJSONArray("pageData")).hasSize(2);
        // noDisPlasy is the key exactly as spelled in the response, and all three rows count as
        // not displayed.
        assertThat(admin.getJSONObject("data").getLong("noDisPlasy")).isEqualTo(3);
    }

    /**
     * Turning the switch on for organization 15002 also shows the evaluation already saved there,
     * not only future ones.
     */
    @Test
    void theOrganSwitchSetsItsEvaluationsAndItsDisplayStatus() throws Exception {
        // A3 is saved hidden because 15002 starts with eval_display 0.
        postJson(BASE + "/saveevaluationmsg", List.of(evaluation("15002", "15002", "A3", "P3", 4, "回复及时")));
        assertThat(call(post(BASE + "/siteevaldisplay").param("organId", "15002").param("evalDisplay", "1")).getString("code")).isEqualTo("1");
        assertThat(call(get(BASE + "/getDisplayStatus").param("organId", "15002")).getInteger("data")).isEqualTo(1);
        assertThat(doctorList("15002", "")).hasSize(1);

        // evalDisplay 3 is rejected with errCode 900101, and an unknown organization id returns a
        // message instead of a status.
        assertThat(call(post(BASE + "/siteevaldisplay").param("organId", "15002").param("evalDisplay", "3")).getString("errCode")).isEqualTo("900101");
        assertThat(call(get(BASE + "/getDisplayStatus").param("organId", "15999")).getString("msg")).isEqualTo("未查询到该医院！");
    }

    /**
     * Scores 1, 5 and 3 put one evaluation in each grade, so each grade count can be checked
     * against 1.
     */
    @Test
    void thePatientEvaluationListsFilterByGradeAndCount() throws Exception {
        postJson(BASE + "/saveevaluationmsg", List.of(
                evaluation("15001", "15001", "A1", "P1", 1, "回复慢"),
                evaluation("15001", "15001", "A2", "P2", 5, "回复及时"),
                evaluation("15002", "15002", "A3", "P3", 3, "回复及时,回复慢")));

        // score 0 selects the good grade, so only A2 with score 5 is listed. goodNum, middleNum
        // and badNum still count every grade.
        JSONObject good = postJson("/patient/evaluation/listEvaluation", Map.of("appCode", "EVAL", "servCode", "zxmz", "score", "0"))
                .getJSONObject("data");
        assertThat(good.getJSONArray("evaluationList")).extracting(o -> ((JSONObject) o).getString("admId")).containsExactly("A2");
        assertThat(good.getLong("totalNum")).isEqualTo(1);
        assertThat(List.of(good.getLong("goodNum"), good.getLong("middleNum"), good.getLong("badNum"))).containsExactly(1L, 1L, 1L);

        // Combines display, organization and name filters. searchName 医生1500 matches every
        // generated doctorName, and display 1 keeps A1 and A2, because A3 in organization 15002 is
        // hidden.
        JSONObject shown = postJson("/patient/evaluation/listEvaluation", Map.of("appCode", "EVAL", "servCode", "zxmz",
                "display", "1", "organIds", List.of("15001", "15002"), "searchName", "医生1500")).getJSONObject("data");
        assertThat(shown.getLong("totalNum")).isEqualTo(2);
        // displayNum and unDisplayNum count over the filtered organizations regardless of the
        // display filter: two shown and one hidden.
        assertThat(List.of(shown.getLong("displayNum"), shown.getLong("unDisplayNum"))).containsExactly(2L, 1L);
        // labelGraph splits the comma-joined tagsName, so 回复慢 is counted for A1 and for the hidden
        // A3, giving a value of 2.
        assertThat(shown.getJSONArray("labelGraph").toJSONString()).contains("{\"name\":\"回复慢\",\"value\":2}");

        // pageSize 2 caps the common list at two of the three rows.
        JSONObject common = postJson(BASE + "/getCommonEvaluationList", Map.of("appCode", "EVAL", "servCode", "zxmz", "pageNum", 1, "pageSize", 2));
        assertThat(common.getJSONArray("data")).hasSize(2);
        // Without appCode, the common list fails with code 0.
        assertThat(postJson(BASE + "/getCommonEvaluationList", Map.of("servCode", "zxmz")).getString("code")).isEqualTo("0");
    }
}
