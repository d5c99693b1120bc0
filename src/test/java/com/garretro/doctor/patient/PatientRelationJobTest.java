package com.garretro.doctor.patient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Follow relations: a user follows a doctor, a doctor follows patients in groups, the manager's view, and the v2
 * scan-to-follow (node session, push to the doctor's last device) and automatic follow.
 */
class PatientRelationJobTest extends PatientTestBase {
    private static final String BASE = "/doc_patient_relation";

    /**
     * Extra params are taken as name/value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException. appCode is always sent.
     */
    private JSONObject getJson(String path, String... params) throws Exception {
        var request = get(BASE + path).param("appCode", APP);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }

    /**
     * The patient name matches the card-service name for that id. Status 1 makes it an active
     * follow.
     */
    private JSONObject follow(long doctorId, long patientId, long groupId) throws Exception {
        return postJson(BASE + "/saveDoctorPatientRelation", Map.of("appCode", APP, "doctorId", doctorId,
                "patientId", patientId, "patientName", patientId == 14901 ? "周明" : "吴芳", "groupId", groupId, "status", 1));
    }

    @Test
    void usersFollowDoctorsAndDoctorsFollowPatientsInGroups() throws Exception {
        assertThat(postJson(BASE + "/saveUserRelation", Map.of("appCode", APP, "doctorId", 14001, "userId", "714901",
                "status", 1, "visited", 0)).getString("code")).isEqualTo("1");
        assertThat(getJson("/getUserDoctorRelation", "userId", "714901", "doctorId", "14001").getBoolean("data")).isTrue();
        JSONArray followed = getJson("/getUserDoctorRelationList", "userId", "714901").getJSONArray("data");
        assertThat(followed).hasSize(1);
        // organName comes from the fixture organization 14001 that doctor 14001 belongs to.
        assertThat(followed.getJSONObject(0).getString("organName")).isEqualTo("患者关系示例医院");

        follow(14001, 14901, 14001);
        follow(14001, 14902, 14002);
        // The search "周" matches only 周明, so index 0 is his relation.
        Long relationId = getJson("/queryDoctorFocusInfo", "doctorId", "14001", "searchParam", "周")
                .getJSONArray("data").getJSONObject(0).getLong("relationId");
        // 周明 moves into group 14002, where 吴芳 is already followed. That leaves both patients in
        // 高血压.
        postJson(BASE + "/updateRelationGroup", Map.of("relationId", relationId, "groupId", 14002));
        JSONArray groups = getJson("/getDoctorFocusPatientInfo", "doctorId", "14001").getJSONArray("data");
        JSONObject hypertension = groups.stream().map(o -> (JSONObject) o).filter(g -> g.getLong("id") == 14002).findFirst().orElseThrow();
        assertThat(hypertension.getJSONArray("focusPatientList")).extracting(o -> ((JSONObject) o).getString("patientName"))
                .containsExactlyInAnyOrder("周明", "吴芳");

        postJson(BASE + "/deleteDoctorPatientRelation", Map.of("appCode", APP, "doctorId", 14001, "patientId", 14902));
        // An empty search lists every remaining followed patient.
        assertThat(getJson("/queryDoctorFocusInfo", "doctorId", "14001", "searchParam", "").getJSONArray("data")).hasSize(1);
    }

    @Test
    void countsAndTheManagerSummaryKeepTheTwoFollowDirectionsApart() throws Exception {
        postJson(BASE + "/saveUserRelation", Map.of("appCode", APP, "doctorId", 14001, "userId", "714901", "status", 1));
        postJson(BASE + "/saveUserRelation", Map.of("appCode", APP, "doctorId", 14001, "userId", "714902", "status", 1));
        follow(14001, 14901, 14001);

        // Users following the doctor (714901 and 714902) are counted apart from patients the
        // doctor follows (14901).
        assertThat(getJson("/getUserFocusDoctorCount", "doctorId", "14001").getLong("data")).isEqualTo(2);
        assertThat(getJson("/getDoctorFocusCount", "doctorId", "14001").getLong("data")).isEqualTo(1);

        JSONObject page = postJson(BASE + "/getManagerRelationList", Map.of("appCode", APP, "organId", 14001,
                "pageNum", 1, "pageSize", 2)).getJSONObject("data");
        // The total is 3: two user follows plus one doctor follow. A page size of 2 leaves one row
        // for page 2.
        assertThat(page.getLong("total")).isEqualTo(3);
        assertThat(page.getJSONArray("pageData")).hasSize(2);
        assertThat(page.getJSONObject("summaryRelationVo").getIntValue("patientFocus")).isEqualTo(2);
        assertThat(page.getJSONObject("summaryRelationVo").getIntValue("doctorFocus")).isEqualTo(1);
        // page 2 carries the same totals; a hospital without relations gets zero totals
        JSONObject second = postJson(BASE + "/getManagerRelationList", Map.of("appCode", APP, "organId", 14001,
                "pageNum", 2, "pageSize", 2)).getJSONObject("data");
        assertThat(second.getJSONArray("pageData")).hasSize(1);
        assertThat(second.getJSONObject("summaryRelationVo")).isEqualTo(page.getJSONObject("summaryRelationVo"));
        assertThat(postJson(BASE + "/getManagerRelationList", Map.of("appCode", APP, "organId", 14999, "pageNum", 1, "pageSize", 2))
                .getJSONObject("data").getJSONObject("summaryRelationVo").getIntValue("patientFocus")).isZero();

        // unfollowing (status 0) is kept, the user no longer counts
        postJson(BASE + "/saveUserRelation", Map.of("appCode", APP, "doctorId", 14001, "userId", "714902", "status", 0));
        // Only 714901 still follows, even though 714902's row is kept with status 0.
        assertThat(getJson("/getUserFocusDoctorCount", "doctorId", "14001").getLong("data")).isEqualTo(1);
        assertThat(getJson("/getUserDoctorRelation", "userId", "714902", "doctorId", "14001").getBoolean("data")).isFalse();
    }

    @Test
    void aSecondFollowAndAMissingDoctorAreRefused() throws Exception {
        follow(14001, 14901, 14001);
        // A second follow of the same doctor, patient and group is refused with 900259.
        assertThat(follow(14001, 14901, 14001).getString("errCode")).isEqualTo("900259");
        // doctorId 0 is refused with 900283.
        JSONObject noDoctor = postJson(BASE + "/saveUserRelation", Map.of("appCode", APP, "doctorId", 0, "userId", "714901"));
        assertThat(noDoctor.getString("errCode")).isEqualTo("900283");
    }

    @Test
    void scanningAGroupCodeOpensOneSessionAndPushesToTheDoctorsDevice() throws Exception {
        Map<String, Object> scan = Map.of("groupId", "14002", "patientId", "14901", "doctorId", "14001",
                "patientName", "周明", "appCode", APP, "doctorUserId", "714001");
        JSONObject first = postJson("/v2/patient/relation/saveRelation", scan).getJSONObject("data");
        // On the first scan, attention is false. The answer carries the session group named after
        // group 14002.
        assertThat(first.getBoolean("attention")).isFalse();
        assertThat(first.getJSONObject("sessionGroupUser").getString("groupName")).isEqualTo("高血压");
        // The relation row stores the phone taken from the card-service patient.
        assertThat(jdbc.queryForObject("SELECT phone FROM doc_patient_relation WHERE patient_id = 14901", String.class))
                .isEqualTo("13900014901");

        List<Object> pushes = awaitRecords("/cloud/push/umapi/pushandroidunicast", 1);
        assertThat(((JSONObject) pushes.get(0)).getString("deviceTokens")).isEqualTo("android-14001");
        assertThat(((JSONObject) pushes.get(0)).getString("clientCode")).isEqualTo("um-patapp-doctor-android");

        // Scanning again reports attention true and opens no second session.
        assertThat(postJson("/v2/patient/relation/saveRelation", scan).getJSONObject("data").getBoolean("attention")).isTrue();
        assertThat(STAND_IN.records("/patapp/netinquiry/session/createSession")).hasSize(1);

        // Group 14999 does not exist, so the QR code is refused.
        JSONObject badCode = postJson("/v2/patient/relation/saveRelation", Map.of("groupId", "14999", "patientId", "14902",
                "doctorId", "14001", "appCode", APP));
        assertThat(badCode.getString("msg")).isEqualTo("二维码信息有误，请核对后重新扫描");
    }

    @Test
    void automaticFollowSkipsFollowedDoctorsAndMakesTheChronicGroup() throws Exception {
        // The scan makes patient 14902 follow doctor 14001 before the automatic follow runs.
        postJson("/v2/patient/relation/saveRelation", Map.of("groupId", "14002", "patientId", "14902", "doctorId", "14001",
                "appCode", APP, "doctorUserId", "714001"));
        // Doctor 14001 is already followed and is skipped. Doctor 14002 is newly followed.
        JSONObject answer = postJson("/v2/patient/relation/focusDoctor", Map.of("patientId", "14902", "appCode", APP,
                "doctorIds", List.of(Map.of("doctorId", 14001, "userId", "714001"), Map.of("doctorId", 14002, "userId", "714002"))));
        assertThat(answer.getString("code")).isEqualTo("1");

        assertThat(jdbc.queryForList("SELECT doctor_id FROM doc_patient_relation WHERE patient_id = 14902 AND focus_type = 1", Long.class))
                .containsExactlyInAnyOrder(14001L, 14002L);
        // The tables are cleared before each test, so doctor 14002 has exactly this one relation
        // row.
        Long groupId = jdbc.queryForObject("SELECT group_id FROM doc_patient_relation WHERE doctor_id = 14002", Long.class);
        // Doctor 14002 has no default group, so the automatic follow puts the patient in a group
        // named 慢病患者.
        assertThat(jdbc.queryForObject("SELECT name FROM doc_relation_group WHERE id = ?", String.class, groupId)).isEqualTo("慢病患者");
    }
}
