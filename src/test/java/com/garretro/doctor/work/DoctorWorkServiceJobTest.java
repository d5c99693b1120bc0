/*
 * Exercises the doctor_working_service endpoints for reading a doctor's service status, opening
 * services from the manager and doctor sides, and the per-code handlers behind batchSetDocService
 * and setDocReExaminationStatusByIds. Each test rebuilds one organ, two doctors, their workplaces
 * and department links, and nine organ services. It also empties the HTTP server STAND_IN, whose
 * recorded calls and kept values let the tests see what each handler sent out. The tests then
 * check the stored rows, the answer codes and messages, and the outbound calls.
 */
package com.garretro.doctor.work;

import com.alibaba.fastjson.JSON;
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
 * A doctor's service status and configuration, configuring doctors' services, and the service handlers
 * (DocServiceFactory by service code): their config checks and their sync to the node service (the stand-in).
 * Organ 1 (appCode app1); doctor 1 at workplace 1 with depts 101 (default, workplaces info 11) and 102 (info 13);
 * doctor 2 at workplace 2 with dept 201 (default, info 12).
 */
class DoctorWorkServiceJobTest extends ServiceTestBase {
    /**
     * A zxmz configuration that fills every field the zxmz checks ask for. Its servicePrice 30
     * shows up later as the synced price.
     */
    private static final String ZXMZ = JSON.toJSONString(Map.of("servicePrice", 30, "effectiveTime", 24, "numLimit", 20,
            "replyLimit", 5, "isSchedule", 1, "waitTimeLimit", 2, "waitTimeUnit", "1", "serviceTimeUnit", "1"));
    /**
     * Same shape as ZXMZ but without isSchedule and with price 40, used for the re-examination
     * code 53110.
     */
    private static final String ZXFZ = JSON.toJSONString(Map.of("servicePrice", 40, "effectiveTime", 24, "numLimit", 20,
            "replyLimit", 5, "waitTimeLimit", 2, "waitTimeUnit", "1", "serviceTimeUnit", "1"));

    @BeforeEach
    void rows() {
        for (String table : List.of("doc_doctor_working_service", "doc_doctor_service_access", "doc_doctor_workplaces_info",
                "doc_doctor_workplaces", "doc_service_config", "doctor_consultation_service_info", "organ_working_service",
                "doctor_info", "organization")) {
            // Child tables are listed before the tables they point at, and all are emptied so each
            // test starts from only the rows inserted below.
            jdbc.update("DELETE FROM " + table);
        }
        // app_code app1 is the segment the node calls must carry, so the tests read STAND_IN paths
        // under /app1/.
        jdbc.update("INSERT INTO organization (id, organ_name, app_code, status) VALUES (1, '一院', 'app1', 1)");
        jdbc.update("INSERT INTO doctor_info (id, name, organ_id, hospital_dept_id, hospital_dept_name, doctor_type, status) VALUES "
                + "(1, '张医生', 1, 101, '心内科', 1, 1), (2, '李医生', 1, 201, '儿科', 2, 1)");
        jdbc.update("INSERT INTO doc_doctor_workplaces (x_id, doctor_id, organ_id, status) VALUES (1, 1, 1, 1), (2, 2, 1, 1)");
        jdbc.update("INSERT INTO doc_doctor_workplaces_info (x_id, doctor_workplaces, dept_id, dept_name, is_default) VALUES "
                + "(11, 1, 101, '心内科', 1), (12, 2, 201, '儿科', 1), (13, 1, 102, '呼吸科', 0)");
        // The insertion order zxmz, 53110, hlzd is the order the status listings are expected to
        // start with.
        jdbc.update("INSERT INTO organ_working_service (x_id, organ_id, serv_code, serv_name, parent_code, status) VALUES "
                + "(1, 1, 'zxmz', '在线咨询', '0', 1), (2, 1, '53110', '在线复诊', '0', 1), (3, 1, 'hlzd', '护理指导', '0', 1), "
                + "(4, 1, '52120', '远程视频会诊', '0', 1), (5, 1, 'jskfcfsh', '精神康复处方审核', '0', 1), (6, 1, '51110', '医联体图文会诊', '0', 1), "
                + "(7, 1, 'jskf', '精神康复', '0', 1), (8, 1, 'srys', '私人医生', '0', 1), (9, 1, 'bmzy', '便民中医', '0', 1)");
        // Clears every recorded call and kept value so request lists and serviceConfig lookups
        // reflect only this test.
        STAND_IN.reset();
    }

    /**
     * Takes workplace ids (doc_doctor_workplaces.x_id) and always sends status 1, property "101",
     * appCode app1 and organ 1.
     */
    private JSONObject batchSet(List<Integer> doctorWorkIds, String code, String config) throws Exception {
        return postJson("/doctor_working_service/batchSetDocService", Map.of("doctorWorkIds", doctorWorkIds, "serviceCode", code,
                "status", 1, "serviceConfig", config, "property", "101", "appCode", "app1", "organId", 1));
    }

    /**
     * Despite the doctorWorkIds parameter name, this route is given workplaces info ids such as 11
     * and 12.
     */
    private JSONObject reExamination(List<Integer> workInfoIds, String code, String config) throws Exception {
        return postJson("/doctor_working_service/setDocReExaminationStatusByIds", Map.of("doctorWorkIds", workInfoIds,
                "serviceCode", code, "openServiceOperate", true, "status", 1, "serviceConfig", config, "appCode", "app1", "organId", 1));
    }

    @Test
    void queriesADoctorsServiceStatusAndConfiguration() throws Exception {
        // Doctor 1 has zxmz open on info 11 and 53110 open on info 13. Doctor 2's 53110 row on
        // info 12 has status -1.
        jdbc.update("INSERT INTO doc_doctor_working_service (doctor_work_id, doctor_work_info_id, working_service, service_code, config, status) "
                + "VALUES (1, 11, 1, 'zxmz', ?, 1), (1, 13, 2, '53110', ?, 1), (2, 12, 2, '53110', ?, -1)", ZXMZ, ZXFZ, ZXFZ);
        // Access rows grant doctor 1 both services and mark doctor 2's 53110 access -1; authStatus
        // is read from these.
        jdbc.update("INSERT INTO doc_doctor_service_access (doctor_work_id, working_service, status) VALUES (1, 1, 1), (1, 2, 1), (2, 2, -1)");

        JSONArray services = call(get("/doctor_working_service/getDocWorkInfoService").param("organId", "1").param("doctorId", "1"))
                .getJSONArray("data");
        JSONObject zxmz = services.getJSONObject(0);
        assertThat(zxmz.getString("serviceCode")).isEqualTo("zxmz");
        assertThat(zxmz.getIntValue("status")).isEqualTo(1);
        assertThat(zxmz.getIntValue("authStatus")).isEqualTo(1);
        assertThat(JSON.parseObject(zxmz.getString("serviceConfig")).getIntValue("servicePrice")).isEqualTo(30);
        // Only the first three of the nine services are checked. hlzd, which has no row for doctor
        // 1, reports -1.
        assertThat(services).extracting(o -> ((JSONObject) o).getString("serviceCode") + ":" + ((JSONObject) o).getInteger("status"))
                .startsWith("zxmz:1", "53110:1", "hlzd:-1");

        // The root GET variant returns the service's details, whose serviceName comes from
        // organ_working_service. The POST variant below returns only a boolean.
        assertThat(call(get("/checkDoctorServiceByCode").param("doctorId", "1").param("serviceCode", "zxmz"))
                .getJSONObject("data").getString("serviceName")).isEqualTo("在线咨询");
        // False because doctor 2's only 53110 row has status -1.
        assertThat(postJson("/doctor_working_service/checkDoctorServiceByCode",
                Map.of("organId", 1, "doctorId", 2, "deptId", 201, "serviceCode", "53110")).getBoolean("data")).isFalse();
        JSONArray reExamination = call(get("/doctor_working_service/getDocReExaminationStatusByIds")
                .param("doctorIds", "1,2").param("organId", "1")).getJSONArray("data");
        // One entry per workplaces info id, reported as doctorWorkId. Info 11 has no 53110 row
        // (-1), 13 is open (1), and 12 is closed (-1). Doctor 1's infos come before doctor 2's.
        assertThat(reExamination).extracting(o -> ((JSONObject) o).getLong("doctorWorkId") + ":" + ((JSONObject) o).getInteger("serviceStatus"))
                .containsExactly("11:-1", "13:1", "12:-1");
        // Doctor 2 has no zxmz row at all, and here that reads as 0 rather than the -1 seen above.
        assertThat(call(get("/getBatchDocService").param("doctorIds", "1,2").param("serviceCode", "zxmz")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getInteger("serviceStatus")).containsExactly(1, 0);

        // practice points: the hospital's services, marked open only where the doctor opened them; the workplace id
        JSONArray position = call(get("/getDoctorPositionInfo").param("doctorId", "1")).getJSONObject("data")
                .getJSONArray("workServiceInfoList");
        // In the position info a service without a row reads 0, unlike the -1 of
        // getDocWorkInfoService.
        assertThat(position).extracting(o -> ((JSONObject) o).getString("serviceCode") + ":" + ((JSONObject) o).getInteger("status"))
                .startsWith("zxmz:1", "53110:1", "hlzd:0");
        // Dept 102 is info 13, which belongs to workplace 1.
        assertThat(call(get("/doctor_working_service/getDoctorWorkInfoById").param("doctorWorkId", "1").param("deptId", "102"))
                .getJSONObject("data").getLong("doctorWorkPlaces")).isEqualTo(1L);

        // Doctor 9 has no workplace row, so the answer is this message instead of data.
        JSONObject unknown = call(get("/doctor_working_service/getDocWorkInfoService").param("organId", "1").param("doctorId", "9"));
        assertThat(unknown.getString("msg")).isEqualTo("没有该医生的执业信息");
    }

    @Test
    void configuresADoctorsServiceFromTheManagerAndTheDoctorSide() throws Exception {
        // No access row exists yet in this test, so the doctor-side request is refused before
        // anything is written.
        JSONObject doctorFirst = postJson("/doctor_working_service/openDoctorAppService",
                Map.of("doctorId", 1, "organId", 1, "serviceCode", "zxmz", "status", 1, "deptId", List.of(101), "serviceConfig", ZXMZ));
        assertThat(doctorFirst.getString("msg")).isEqualTo("服务开通权限关闭");

        // The manager side opens both departments with a full config and creates the access the
        // doctor side needs.
        JSONObject managed = postJson("/doctor_working_service/openManageDoctorService",
                Map.of("doctorId", 1, "organId", 1, "serviceCode", "zxmz", "status", 1, "deptId", List.of(101, 102), "serviceConfig", ZXMZ));
        assertThat(managed.getString("code")).isEqualTo("1");
        // The doctor side accepts an empty "{}" config, while the manager side requires
        // serviceConfig.
        JSONObject byDoctor = postJson("/doctor_working_service/openDoctorAppService",
                Map.of("doctorId", 1, "organId", 1, "serviceCode", "zxmz", "status", 1, "deptId", List.of(101), "serviceConfig", "{}", "remark", "医生"));
        assertThat(byDoctor.getString("code")).isEqualTo("1");
        // the doctor's own choice keeps dept 101 (its new config) and drops 102
        assertThat(jdbc.queryForList("SELECT CONCAT(doctor_work_info_id, ':', status, ':', config) FROM doc_doctor_working_service", String.class))
                .containsExactly("11:1:{}");

        // Leaving out serviceConfig on the manager side answers errCode 900101.
        JSONObject noConfig = postJson("/doctor_working_service/openManageDoctorService",
                Map.of("doctorId", 1, "organId", 1, "serviceCode", "zxmz", "status", 1, "deptId", List.of(101)));
        assertThat(noConfig.getString("errCode")).isEqualTo("900101");
        // 999 is neither of doctor 1's departments (101, 102).
        JSONObject wrongDept = postJson("/doctor_working_service/openManageDoctorService",
                Map.of("doctorId", 1, "organId", 1, "serviceCode", "zxmz", "status", 1, "deptId", List.of(999), "serviceConfig", ZXMZ));
        assertThat(wrongDept.getString("msg")).isEqualTo("开通服务的科室信息有误,请核对后再次操作");
        // 52120 is for experts (doctor type 2) only
        JSONObject notExpert = postJson("/doctor_working_service/openManageDoctorService",
                Map.of("doctorId", 1, "organId", 1, "serviceCode", "52120", "status", 1, "deptId", List.of(101), "serviceConfig", "{}"));
        assertThat(notExpert.getString("errCode")).isEqualTo("900234");
        // Doctor 2 has doctor_type 2, so 52120 opens with a config that holds only servicePrice.
        JSONObject expert = postJson("/doctor_working_service/openManageDoctorService", Map.of("doctorId", 2, "organId", 1,
                "serviceCode", "52120", "status", 1, "deptId", List.of(201), "serviceConfig", "{\"servicePrice\":80}"));
        assertThat(expert.getString("code")).isEqualTo("1");
    }

    @Test
    void aConfigurationThatFailsItsChecksGetsTheCodesAnswerAndSyncsNothing() throws Exception {
        // Each of these five handlers rejects the empty config with a code "0" answer naming a
        // required field.
        for (String code : List.of("zxmz", "hlzd", "51110", "52120", "jskf")) {
            JSONObject answer = batchSet(List.of(1), code, "{}");
            assertThat(answer.getString("code")).as(code).isEqualTo("0");
            assertThat(answer.getString("msg")).as(code).contains("不能为空");
        }
        // Through the re-examination route, with servicePrice supplied, the first missing field
        // reported for these three codes is effectiveTime.
        for (String code : List.of("53110", "srys", "bmzy")) {
            assertThat(reExamination(List.of(11), code, "{\"servicePrice\":1}").getString("msg")).as(code)
                    .startsWith("effectiveTime 不能为空");
        }
        // a handler without checks takes any config and syncs nowhere
        assertThat(batchSet(List.of(1), "jskfcfsh", "{}").getString("code")).isEqualTo("1");
        // Prefix "/" matches every recorded path, so this proves that no call of the whole test
        // went out.
        assertThat(STAND_IN.requests("/")).isEmpty();
        // The rejected configurations left no rows; only jskfcfsh's may exist.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM doc_doctor_working_service WHERE service_code <> 'jskfcfsh'", Integer.class)).isZero();
    }

    @Test
    void syncsEachHandlersServiceToTheNodeServiceOrLocally() throws Exception {
        // This existing zxmz row for doctor 1 makes its sync an update (operationType 2). Doctor
        // 2, with no row, is synced as new (operationType 1).
        jdbc.update("INSERT INTO doc_doctor_working_service (doctor_work_id, doctor_work_info_id, working_service, service_code, config, status) "
                + "VALUES (1, 11, 1, 'zxmz', '{}', 1)");
        // One node request per doctor is expected, each carrying that doctor's single doctorInfo
        // entry; doctor 2's comes first.
        assertThat(batchSet(List.of(1, 2), "zxmz", ZXMZ).getString("code")).isEqualTo("1");
        List<JSONObject> zxmz = STAND_IN.requests("/app1/netinquiry/serviceconfig/saveConfigInfoListNew");
        assertThat(zxmz).extracting(r -> {
            JSONObject body = r.getJSONObject("body");
            JSONObject doctor = body.getJSONArray("doctorInfo").getJSONObject(0);
            return body.getIntValue("operationType") + ":" + doctor.getString("doctorId") + "/" + doctor.getString("deptId");
        }).containsExactly("1:2/201", "2:1/101");
        // STAND_IN keeps each doctorInfo entry merged with the request body under
        // app1/zxmz/doctorId. The kept price 30 matches ZXMZ's servicePrice.
        assertThat(((JSONObject) STAND_IN.get("serviceConfig", "app1/zxmz/2")).getIntValue("price")).isEqualTo(30);

        assertThat(batchSet(List.of(2), "hlzd", JSON.toJSONString(Map.of("dayServicePrice", 30, "nightServicePrice", 40,
                "weekendServicePrice", 50, "effectiveTime", 24, "numLimit", 5, "replyLimit", 3))).getString("code")).isEqualTo("1");
        // The nursing endpoint gets a JSON array body, and records returns the bodies, so the
        // first element is doctor 2's entry.
        JSONObject nursing = ((JSONArray) STAND_IN.records("/app1/nursingguidance/advisory/saveListServiceInfo").get(0)).getJSONObject(0);
        // deptId 101 is not doctor 2's dept 201; it equals the property value batchSet sends.
        // amPrice 30 equals dayServicePrice.
        assertThat(nursing.getString("doctorId") + ":" + nursing.getString("deptId") + ":" + nursing.getIntValue("amPrice")).isEqualTo("2:101:30");

        // the re-examination route passes the workplaces info ids the 53110 handler reads
        assertThat(reExamination(List.of(11, 12), "53110", ZXFZ).getString("code")).isEqualTo("1");
        // A single request carries both info ids' doctors, so the concatenation reads code 53110
        // followed by size 2.
        assertThat(STAND_IN.requests("/app1/netinquiry/serviceconfig/saveConfigInfoListNew")).last()
                .extracting(r -> r.getJSONObject("body").getString("serviceCode") + r.getJSONObject("body").getJSONArray("doctorInfo").size())
                .isEqualTo("531102");

        // 52120 syncs locally: the doctors' prices of service 107
        assertThat(batchSet(List.of(1, 2), "52120", "{\"servicePrice\":80}").getString("code")).isEqualTo("1");
        // Each doctor gets a row with service_code 107 and group_code 52120. Its amount 80.00 is
        // servicePrice 80 with two decimals.
        assertThat(jdbc.queryForList("SELECT CONCAT(doctor_id, ':', service_code, ':', group_code, ':', amount) "
                + "FROM doctor_consultation_service_info ORDER BY doctor_id", String.class))
                .containsExactly("1:107:52120:80.00", "2:107:52120:80.00");
    }

    @Test
    void aFailedSyncRollsTheSettingBack() throws Exception {
        // doctor 2 has no default dept: the node service gets no doctorInfo and refuses it
        jdbc.update("UPDATE doc_doctor_workplaces_info SET is_default = 0 WHERE x_id = 12");
        // effectiveTime alone passes jskf's checks, so the failure can only come from the sync.
        JSONObject answer = batchSet(List.of(2), "jskf", "{\"effectiveTime\":48}");
        assertThat(answer.getString("code")).isEqualTo("0");
        // The single sync attempt did reach the node path before failing.
        assertThat(STAND_IN.requests("/app1/netinquiry/serviceconfig/saveConfigInfoListNew")).hasSize(1);
        // No access row remains, which shows the opening was undone together with the failed sync.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM doc_doctor_service_access", Integer.class)).isZero();
    }
}
