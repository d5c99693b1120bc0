/*
 * Checks patient labels and the assembled patient detail against doctor–patient relations saved
 * through the relation routes, with medical records and a follow-up plan put on STAND_IN. The
 * first test links one patient to two doctors, shows that a repeat save by patient id is refused,
 * then reads the labels and the detail. The second test shows which parts of the detail are null
 * or empty when nothing is linked or no app code is given. PatientTestBase rebuilds the tables and
 * STAND_IN before each test.
 */
package com.garretro.doctor.patient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * A patient's labels and detail (relation, the node's medical records and follow-up plan).
 */
class PatientDetailJobTest extends PatientTestBase {

    @Test
    void labelsAndTheDetailComeFromTheRelationAndTheNode() throws Exception {
        // The relation with doctor 14002 carries a label, while the one with doctor 14001 starts
        // without one and gets its label below, so the patient ends with one label per doctor.
        postJson("/doc_patient_relation/savePatientDoctorRelation", Map.of("cardNo", "110101198001011234", "appCode", APP,
                "doctorId", "14002", "userId", "714901", "groupId", "14003", "label", "高血压"));
        postJson("/doc_patient_relation/savePatientDoctorRelation", Map.of("cardNo", "110101198001011234", "appCode", APP,
                "doctorId", "14001", "userId", "714901", "groupId", "14001"));
        // added again by his patient id, he is found by his card number
        assertThat(postJson("/doc_patient_relation/savePatientDoctorRelation", Map.of("patientId", "14901", "appCode", APP,
                "doctorId", "14001", "userId", "714901", "groupId", "14001")).getString("msg")).isEqualTo("该患者已存在,请勿重复添加");
        postJson("/doc_patient_relation/updatePatientLabel", Map.of("doctorId", 14001, "patientId", 14901, "label", "糖尿病"));
        // Labels are gathered across both relations, which is why both values appear, in any
        // order.
        JSONArray labels = call(get("/doc_patient_relation/getPatientLabelByPatientId").param("patientId", "14901")).getJSONArray("data");
        assertThat(labels.toJavaList(String.class)).containsExactlyInAnyOrder("高血压", "糖尿病");

        // Both keys are doctorId/patientId and match the ids in the detail request below; the two
        // records give a total of 2.
        STAND_IN.put("medicalRecords", "14002/14901", JSONArray.parseArray("[{\"admId\":\"A1\"},{\"admId\":\"A2\"}]"));
        STAND_IN.put("followPlan", "14002/14901", new JSONObject().fluentPut("followUpPlanId", "FP1").fluentPut("followUpPlanName", "高血压随访"));
        JSONObject detail = postJson("/patient/info/getPatientDetail", Map.of("doctorId", "14002", "patientId", "14901", "appCode", APP))
                .getJSONObject("data");
        // The patientInfo label comes from the relation with the requesting doctor 14002, not from
        // the label set for 14001.
        assertThat(detail.getJSONObject("patientInfo").getString("label")).isEqualTo("高血压");
        assertThat(detail.getJSONObject("medicalRecord").getIntValue("total")).isEqualTo(2);
        assertThat(detail.getJSONObject("followUpVO").getString("followUpPlanName")).isEqualTo("高血压随访");
    }

    @Test
    void aPatientWithoutRelationOrPlanHasAnEmptyDetail() throws Exception {
        JSONObject detail = postJson("/patient/info/getPatientDetail", Map.of("doctorId", "14002", "patientId", "14902", "appCode", APP))
                .getJSONObject("data");
        // With no relation and no plan, patientInfo and followUpVO are null, but medicalRecord is
        // still present with total 0.
        assertThat(detail.getJSONObject("patientInfo")).isNull();
        assertThat(detail.getJSONObject("medicalRecord").getIntValue("total")).isZero();
        assertThat(detail.getJSONObject("followUpVO")).isNull();
        JSONObject noApp = postJson("/patient/info/getPatientDetail", Map.of("doctorId", "14002", "patientId", "14902"))
                .getJSONObject("data");
        // Without appCode the medicalRecord is null, and the single recorded request shows the
        // second call made no request on the medical-record path.
        assertThat(noApp.getJSONObject("medicalRecord")).isNull();
        assertThat(STAND_IN.records("/patapp/netinquiry/medicalrecord")).hasSize(1);
    }
}
