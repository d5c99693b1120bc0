/*
 * Walks the patient report-in flow and the doctor's patient lists end to end. A report saved
 * through the report-log routes pushes to the doctor's device, and agreeing to it texts the
 * patient and turns the report into a doctor–patient relation that shows up in the group, name and
 * patient lists. Pushes and texts are sent asynchronously, so the tests read them through
 * awaitRecords. Other tests cover repeated and refused reports, adding patients by card number or
 * as unregistered, and removing a relation together with its reports.
 */
package com.garretro.doctor.patient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Patient report-in (the doctor is pushed, agrees or refuses; agreeing makes the relations and texts the patient)
 * and the doctor's "my patients", with patients found in the card service.
 */
class PatientReportJobTest extends PatientTestBase {
    private static final String LOG = "/doc_patient_report_log";
    private static final String REL = "/doc_patient_relation";

    /**
     * Posts a report to doctor 14002 under APP and returns data, which holds the outcome message
     * the tests compare; the same patient and user each time lets the message show the report's
     * state.
     */
    private String report(String patientId, String userId) throws Exception {
        return postJson(LOG + "/save_patient_report_log", Map.of("patientId", patientId, "appCode", APP, "doctorId", 14002,
                "userId", userId, "patientName", "周明")).getString("data");
    }

    @Test
    void aReportIsPushedToTheDoctorAndAgreeingMakesThePatientHisWithAnSms() throws Exception {
        // Doctor 14002's user 714002 has an iOS device numbered ios-14002, so the push goes to the
        // iOS unicast path with that device token.
        assertThat(report("14901", "714901")).isEqualTo("患者已成功向医生发起报到申请,请耐心等待医生审核");
        assertThat(((JSONObject) awaitRecords("/cloud/push/umapi/pushiosunicast", 1).get(0)).getString("deviceTokens"))
                .isEqualTo("ios-14002");
        // One untreated report is counted before the doctor acts on it.
        assertThat(call(get(LOG + "/get_untreated_log_count_by_doctorId").param("doctorId", "14002").param("appCode", APP))
                .getIntValue("data")).isEqualTo(1);
        // Logs are grouped under day titles, and the new report sits in the first group; its
        // cardNo is not in the report body, so it is filled from the patient data on STAND_IN.
        JSONArray today = call(get(LOG + "/select_patient_report_log").param("doctorId", "14002").param("appCode", APP))
                .getJSONArray("data");
        assertThat(today.getJSONObject(0).getString("title")).isEqualTo("今天");
        JSONObject log = today.getJSONObject(0).getJSONArray("docPatientReportLogEntityList").getJSONObject(0);
        assertThat(log.getString("cardNo")).isEqualTo("110101198001011234");

        // Agreeing assigns group 14003 and the label, and both show in the group listing below.
        postJson(LOG + "/doctor_agree_report", Map.of("patientReportLogId", log.getLong("id"), "groupId", 14003, "label", "高血压"));
        // The text goes to the patient's contact mobile from STAND_IN with template hzbd and the
        // agreeing doctor's name as a parameter.
        JSONObject sms = (JSONObject) awaitRecords("/cloud/push/alismsapi/sendAuthCodeWithPhone", 1).get(0);
        assertThat(sms.getString("templateCode")).isEqualTo("hzbd");
        assertThat(sms.getString("phone")).isEqualTo("13900014901");
        assertThat(sms.getJSONObject("params").getString("doctorName")).isEqualTo("赵医生");
        assertThat(call(get(REL + "/getUserDoctorRelation").param("appCode", APP).param("userId", "714901").param("doctorId", "14002"))
                .getBoolean("data")).isTrue();

        // Group 14003 is doctor 14002's only group, so it is the first entry.
        JSONObject group = call(get(REL + "/myGroupPatientInfo").param("appCode", APP).param("doctorId", "14002"))
                .getJSONArray("data").getJSONObject(0);
        assertThat(group.getString("name")).isEqualTo("复诊");
        JSONObject patient = group.getJSONArray("docPatientRelationRepVoList").getJSONObject(0);
        assertThat(patient.getString("patientSexName")).isEqualTo("男");
        assertThat(patient.getString("label")).isEqualTo("高血压");
        // The doctor id is sent under the key doctoeId as spelled, and a one-character name
        // fragment is enough to find the patient.
        assertThat(call(get(REL + "/getMyPatientByName").param("name", "周").param("doctoeId", "14002")).getJSONArray("data")).hasSize(1);
        // An empty patientName still returns the patient, so the filter applies only when a name
        // is given.
        assertThat(call(get(LOG + "/selectPatientByDoctorId").param("doctorId", "14002").param("patientName", "").param("appCode", APP))
                .getJSONArray("data").getJSONObject(0).getLong("patientId")).isEqualTo(14901L);
        // Once the report has been agreed, reporting again returns the already-accepted message.
        assertThat(report("14901", "714901")).isEqualTo("医生已经通过您的报到申请.");
    }

    @Test
    void aPendingReportWaitsAndThreeRefusalsEndReporting() throws Exception {
        report("14902", "714902");
        // A second report while the first is still pending is answered with the waiting message.
        assertThat(report("14902", "714902")).isEqualTo("患者已向医生发起过患者报到申请,医生正在审核中,请耐心等待");
        Long id = jdbc.queryForObject("SELECT id FROM doc_patient_report_log WHERE patient_id = 14902", Long.class);
        // After a single refusal, reporting succeeds again.
        postJson(LOG + "/doctor_refused_Report", Map.of("patientReportLogId", id));
        assertThat(report("14902", "714902")).startsWith("患者已成功");
        // Marking every log refused and adding one more refused row leaves three refused rows for
        // this patient and doctor, the count the test name gives for ending reporting.
        jdbc.update("UPDATE doc_patient_report_log SET status = -1");
        jdbc.update("INSERT INTO doc_patient_report_log (app_code, doctor_id, patient_id, status) VALUES (?, 14002, 14902, -1)", APP);
        assertThat(report("14902", "714902")).isEqualTo("医生已经多次拒绝过该患者的报到申请,不可再向该医生报到");

        // Refusing a log id that has no row returns a not-found message rather than failing.
        JSONObject missing = postJson(LOG + "/doctor_refused_Report", Map.of("patientReportLogId", 14999));
        assertThat(missing.getString("msg")).isEqualTo("要拒绝的患者报到记录不存在");
    }

    @Test
    void theDoctorAddsPatientsByCardOrUnregisteredAndRemovingOneDropsItsReports() throws Exception {
        Map<String, Object> byCard = Map.of("cardNo", "310101199202022222", "appCode", APP, "doctorId", "14002",
                "userId", "714902", "groupId", "14003");
        // The card number matches patient 14902 on STAND_IN, so the relation is saved with
        // patientId 14902; an identical second save is refused, and an unknown card is answered as
        // a missing patient.
        assertThat(postJson(REL + "/savePatientDoctorRelation", byCard).getJSONObject("data").getLong("patientId")).isEqualTo(14902L);
        assertThat(postJson(REL + "/savePatientDoctorRelation", byCard).getString("msg")).isEqualTo("该患者已存在,请勿重复添加");
        assertThat(postJson(REL + "/savePatientDoctorRelation", Map.of("cardNo", "110101190001010000", "appCode", APP,
                "doctorId", "14002", "groupId", "14003")).getString("msg")).isEqualTo("患者不存在");

        // An unregistered patient gets a text with template open and a relation row with status 0.
        postJson(REL + "/saveUnRegisterPatient", Map.of("patientName", "郑华", "groupId", 14003, "appCode", APP,
                "doctorId", 14002, "phone", "13900014903"));
        assertThat(((JSONObject) awaitRecords("/cloud/push/alismsapi/sendAuthCodeWithPhone", 1).get(0)).getString("templateCode"))
                .isEqualTo("open");
        assertThat(jdbc.queryForObject("SELECT status FROM doc_patient_relation WHERE patient_name = '郑华'", Integer.class)).isZero();

        // A report is filed first so the delete can be seen removing it: the report-log table ends
        // empty, and the relation stays with status -1.
        report("14902", "714902");
        postJson(REL + "/deleteDoctorPatientRelation", Map.of("appCode", APP, "doctorId", 14002, "patientId", 14902));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM doc_patient_report_log", Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT status FROM doc_patient_relation WHERE patient_id = 14902", Integer.class)).isEqualTo(-1);
    }
}
