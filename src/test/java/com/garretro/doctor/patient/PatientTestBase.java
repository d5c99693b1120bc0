/*
 * Before every test, empties the patient-relation tables and rebuilds one hospital, two doctors
 * with their user ids, and three groups. It then resets STAND_IN and fills it with two
 * card-service patients, one device record per doctor user, and the app's doctor push
 * configuration. Subclasses call the relation and report routes against these fixed ids, and they
 * read asynchronous outbound calls through awaitRecords.
 */
package com.garretro.doctor.patient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

/**
 * Rows and stand-in data shared by the patient-relation job tests: hospital 14001, doctors 14001 (王医生, Android,
 * groups 14001 默认分组 / 14002 高血压) and 14002 (赵医生, iOS, group 14003 复诊, no default group), card-service patients 14901 and 14902,
 * the app's doctor push settings.
 */
abstract class PatientTestBase extends ServiceTestBase {

    static final String APP = "patapp";

    @BeforeEach
    void patientRows() {
        // The deletes run before the inserts so the fixed ids can be inserted again on every test
        // without key clashes; doctor, user and organization rows are removed only for the ids
        // this method inserts.
        jdbc.update("DELETE FROM doc_patient_relation");
        jdbc.update("DELETE FROM doc_patient_report_log");
        jdbc.update("DELETE FROM doc_relation_group");
        jdbc.update("DELETE FROM doctor_user WHERE doctor_id IN (14001, 14002)");
        jdbc.update("DELETE FROM doctor_info WHERE id IN (14001, 14002)");
        jdbc.update("DELETE FROM organization WHERE id = 14001");
        // APP ties the organization, the doctor users and the groups to one app code, which the
        // routes receive as appCode.
        jdbc.update("INSERT INTO organization (id, organ_name, organ_code, app_code, status) VALUES (14001, '患者关系示例医院', 'PAT14001', ?, 1)", APP);
        jdbc.update("INSERT INTO doctor_info (id, name, organ_id, hospital_dept_id, hospital_dept_name, profession, status) VALUES "
                + "(14001, '王医生', 14001, 14001, '心内科', '主任医师', 1), (14002, '赵医生', 14001, 14001, '心内科', '主治医师', 1)");
        jdbc.update("INSERT INTO doctor_user (user_id, doctor_id, app_code) VALUES ('714001', 14001, ?), ('714002', 14002, ?)", APP, APP);
        // Only doctor 14001 has a group with is_default 1.
        jdbc.update("INSERT INTO doc_relation_group (id, app_code, doctor_id, name, is_default, status) VALUES "
                + "(14001, ?, 14001, '默认分组', 1, 1), (14002, ?, 14001, '高血压', 0, 1), (14003, ?, 14002, '复诊', 0, 1)", APP, APP, APP);
        // STAND_IN is reset before it is refilled, so bodies recorded by an earlier test can't
        // satisfy awaitRecords.
        STAND_IN.reset();
        STAND_IN.putPatient(patient("14901", "周明", "110101198001011234", "13900014901", "714901"));
        STAND_IN.putPatient(patient("14902", "吴芳", "310101199202022222", "13900014902", "714902"));
        // Device keys are the doctor user ids from doctor_user, which links each doctor to one
        // device type and number.
        STAND_IN.put("device", "714001", new JSONObject().fluentPut("deviceType", "Android").fluentPut("deviceNumber", "android-14001"));
        STAND_IN.put("device", "714002", new JSONObject().fluentPut("deviceType", "iOS").fluentPut("deviceNumber", "ios-14002"));
        JSONArray push = new JSONArray();
        // One push entry is built per device type; clientCode lowercases the type, so IOS gives
        // um-patapp-doctor-ios, while deviceType keeps IOS as written.
        for (String device : List.of("Android", "IOS")) {
            push.add(new JSONObject().fluentPut("clientCode", "um-patapp-doctor-" + device.toLowerCase())
                    .fluentPut("userType", "doctor").fluentPut("deviceType", device));
        }
        STAND_IN.put("pushConfig", APP + "/youmengPush", push);
    }

    /**
     * Builds a card-service patient record; the credential number is what the relation routes
     * match a cardNo against, and userId links the record to the user ids in requests.
     */
    private static JSONObject patient(String id, String name, String credNo, String mobile, String userId) {
        return new JSONObject().fluentPut("patientId", id).fluentPut("name", name).fluentPut("credNo", credNo)
                .fluentPut("credTypeCode", "01").fluentPut("contactMobile", mobile).fluentPut("userId", userId).fluentPut("appCode", APP);
    }

    /** the bodies the stand-in received on {@code path}, waiting up to 5 s for {@code count} of them (events are asynchronous) */
    static List<Object> awaitRecords(String path, int count) throws InterruptedException {
        // Polls every 100 ms for at most 50 rounds; if fewer than count bodies arrive it returns
        // what it has, so the caller's assertion fails rather than this method.
        for (int i = 0; i < 50 && STAND_IN.records(path).size() < count; i++) {
            Thread.sleep(100);
        }
        return STAND_IN.records(path);
    }
}
