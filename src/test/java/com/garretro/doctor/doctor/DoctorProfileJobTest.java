/*
 * Covers doctor profile maintenance and reading through HTTP endpoints: saving a doctor, status
 * changes, position and post updates, and the completeness check for regulated organs. It also
 * covers the detail and home views, token-checked personal info, lookups for internal callers by
 * organ and ids, video search and the health check. rows() empties fourteen tables and seeds two
 * organs, a department, a title dictionary entry, and doctors 101 and 102 at different organs.
 * Each doctor gets a workplace and a user account, and doctor 101 also gets a service, a price and
 * an education row. Most read assertions trace back to these rows.
 */
package com.garretro.doctor.doctor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;
import com.garretro.doctor.utils.TokenJson;
import com.garretro.doctor.utils.Tokenutil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Profile maintenance, detail and home page (isfreind through the stand-in), data for internal callers,
 * health check.
 */
class DoctorProfileJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        // All fourteen tables are emptied so each test starts from the same seed regardless of
        // order.
        for (String table : List.of("doctor_info", "doc_doctor_workplaces", "doc_doctor_workplaces_info",
                "doc_doctor_working_service", "doc_doctor_service_access", "organization", "doc_department", "dictionary",
                "doctor_user", "doctor_education", "doctor_work_experience", "doctor_consultation_service_info",
                "uc_hospital_info", "doctor_video")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO organization (id, organ_name, organ_code, app_code, status) VALUES "
                + "(1, '甲医院', 'ORG1', 'APP1', 1), (2, '乙医院', 'ORG2', 'APP2', 1)");
        // Department 11's label and English name, and the dictionary remark for title T1, are what
        // the home view returns as deptLabel and professionEnglish.
        jdbc.update("INSERT INTO doc_department (x_id, organ_id, dept_name, dept_code, english_name, label, status) VALUES "
                + "(11, 1, '心内科', 'XNK', 'Cardiology', '热门', 1)");
        jdbc.update("INSERT INTO dictionary (dic_type, dic_code, dic_name, parent_code, remark) VALUES "
                + "(100, 'T1', '主任医师', '100', 'Chief Physician')");
        jdbc.update("INSERT INTO doctor_info (id, name, register_mobile, organ_id, hospital_dept_id, hospital_dept_name, "
                + "std_first_dept_id, std_second_dept_id, doctor_type, profession_code, profession, doctor_code, status) VALUES "
                + "(101, '张医生', '13800000001', 1, 11, '心内科', 4, 5, 1, 'T1', '主任医师', 'D1', 1), "
                + "(102, '李医生', '13800000002', 2, 21, '儿科', 4, 6, 1, 'T1', '主任医师', 'D2', 1)");
        // Workplace 201 is doctor 101's practice point at organ 1. Its 52110 service row and the
        // education row feed the detail assertions.
        jdbc.update("INSERT INTO doc_doctor_workplaces (x_id, doctor_id, organ_id, status) VALUES (201, 101, 1, 1), (202, 102, 2, 1)");
        jdbc.update("INSERT INTO doc_doctor_working_service (doctor_work_id, service_code, status) VALUES (201, '52110', 1)");
        jdbc.update("INSERT INTO doctor_consultation_service_info (doctor_id, service_code, group_code, amount) VALUES (101, 105, 52110, 30)");
        jdbc.update("INSERT INTO doctor_education (doctor_id, school_name) VALUES (101, '医科大学')");
        jdbc.update("INSERT INTO doctor_user (user_id, doctor_id, account_no, im_account, status) VALUES "
                + "('U101', 101, 'acc101', 'im101', 1), ('U102', 102, 'acc102', 'im102', 1)");
    }

    @Test
    void savesADoctorOnceAndMaintainsHisProfile() throws Exception {
        Map<String, Object> doctor = Map.of("name", "王医生", "registerMobile", "13800000003", "organId", 1,
                "hospitalDeptId", 11, "hospitalDeptName", "心内科");
        // Saving the same doctor a second time returns the same id rather than creating another
        // doctor.
        Integer id = postJson("/doctor/saveDoctorInfo", doctor).getInteger("data");
        assertThat(postJson("/doctor/saveDoctorInfo", doctor).getInteger("data")).isEqualTo(id);
        // Saving also creates exactly one default workplaces-info row for the given department 11
        // at organ 1.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM doc_doctor_workplaces_info i JOIN doc_doctor_workplaces w "
                + "ON w.x_id = i.doctor_workplaces WHERE w.doctor_id = ? AND w.organ_id = 1 AND i.dept_id = 11 AND i.is_default = 1",
                Integer.class, id)).isEqualTo(1);

        call(post("/doctor/doctor_offline").param("id", String.valueOf(id)));
        // Going offline stores status -1. The online call that follows is made before the profile
        // updates, but its resulting status is not asserted.
        assertThat(jdbc.queryForObject("SELECT status FROM doctor_info WHERE id = ?", Integer.class, id)).isEqualTo(-1);
        call(post("/doctor/doctor_online").param("id", String.valueOf(id)));

        // This update is keyed by registerMobile, not by id, and reports 1 in data. The new
        // position is checked directly in the table further down.
        assertThat(postJson("/doctor/updateinfomsg", Map.of("registerMobile", "13800000003", "position", "科主任"))
                .getInteger("data")).isEqualTo(1);
        call(get("/doctor/updateDoctorPostById").param("doctorId", String.valueOf(id)).param("post", "P1").param("creditCard", "C1"));
        // Only the newly saved doctor received post P1. The response lists an entry with no post
        // first and P1 second, so results do not follow the order of the doctorIds parameter.
        JSONArray posts = call(post("/doctor/getDoctorPostByDoctorIds").param("doctorIds", id + ",101")).getJSONArray("data");
        assertThat(posts.stream().map(p -> ((JSONObject) p).getString("post")).toList()).containsExactly(null, "P1");
        assertThat(jdbc.queryForObject("SELECT position FROM doctor_info WHERE id = ?", String.class, id)).isEqualTo("科主任");

        // a regulated organ's completeness check (organ 2 of ZRYH its own): certificate codes alone are not enough
        jdbc.update("UPDATE organization SET regulatory_status = 1, app_code = IF(id = 2, 'ZRYH', app_code)");
        // Adds a dictionary row of type 5000. Dictionary rows also back title lookups, such as the
        // title entry used by the home view.
        jdbc.update("INSERT INTO dictionary (dic_type, dic_code, dic_name) VALUES (5000, '100', '医师')");
        jdbc.update("UPDATE doctor_info SET cred_no = 'C1', doctor_work_code = 'W1', doctor_cert_code = 'Z1'");
        // On the first pass only the certificate codes are filled, and the check answers true for
        // both doctor 101 at organ 1 and doctor 102 at organ 2. The update at the end of the pass
        // fills head portrait, badge and work date for all doctors, and the second pass answers
        // false.
        for (boolean missing : List.of(true, false)) {
            assertThat(call(get("/doctor/doctorAddInfoCheck").param("doctorId", "101").param("organId", "1")).getBoolean("data"))
                    .isEqualTo(missing);
            assertThat(call(get("/doctor/doctorAddInfoCheck").param("doctorId", "102").param("organId", "2")).getBoolean("data"))
                    .isEqualTo(missing);
            jdbc.update("UPDATE doctor_info SET head_portrait = 'h.png', badge_url = 'b.png', doctorwork_date = '2020-01-01'");
        }
    }

    @Test
    void showsTheDetailWithFriendshipFromDoctorUser() throws Exception {
        // An empty JSON object is registered in STAND_IN under friend and key "102/101"
        // (userDoctorId/doctorId). The detail of 101 seen by 102 then reports isFriend 1.
        STAND_IN.put("friend", "102/101", new JSONObject());
        JSONObject detail = postJson("/doctor/queryDoctorDetail", Map.of("doctorId", 101, "userDoctorId", 102)).getJSONObject("data");
        assertThat(detail.getInteger("isFriend")).isEqualTo(1);
        assertThat(detail.getJSONObject("detailsInfoVO").getString("organName")).isEqualTo("甲医院");
        assertThat(detail.getJSONObject("detailsInfoVO").getJSONArray("schoolMessageVOS")).hasSize(1);
        // With 52110 as the only seeded service (on workplace 201), graphicStatus is 1 and
        // videoStatus 0.
        assertThat(detail.getJSONObject("serviceInfoVO").getIntValue("graphicStatus")).isEqualTo(1);
        assertThat(detail.getJSONObject("serviceInfoVO").getIntValue("videoStatus")).isZero();
        // No friend entry exists for 103/102, so isFriend is 0.
        assertThat(postJson("/doctor/queryDoctorDetail", Map.of("doctorId", 102, "userDoctorId", 103))
                .getJSONObject("data").getInteger("isFriend")).isZero();
        // A request without ids is rejected with errCode 900272.
        assertThat(postJson("/doctor/queryDoctorDetail", Map.of()).getString("errCode")).isEqualTo("900272");

        // The home view combines three sources: the department label from doc_department, the
        // English title from the dictionary remark, and the organ name from organization.
        JSONObject home = call(get("/doctor/get_doctor_info_home").param("doctorId", "101")).getJSONObject("data");
        assertThat(List.of(home.getString("deptLabel"), home.getString("professionEnglish"), home.getString("organName")))
                .containsExactly("热门", "Chief Physician", "甲医院");
        assertThat(call(get("/doctor/getDoctorInfoByCode").param("doctorCode", "D1").param("organId", "1"))
                .getJSONObject("data").getString("doctorName")).isEqualTo("张医生");
        // Doctor code D1 belongs to organ 1, so the same code asked for organ 2 yields null data.
        assertThat(call(get("/doctor/getDoctorInfoByCode").param("doctorCode", "D1").param("organId", "2")).get("data")).isNull();
        assertThat(call(get("/doctor/check_health")).getString("code")).isEqualTo("1");
    }

    @Test
    void personalInfoNeedsATokenOfOneOfTheDoctorsUsers() throws Exception {
        // Registers token key key-1 for app APP1. Tokenutil.gen signs the token for user U101 with
        // that same key.
        jdbc.update("INSERT INTO uc_hospital_info (id, app_code, token_key, status) VALUES (1, 'APP1', 'key-1', 1)");
        TokenJson tokenJson = new TokenJson();
        tokenJson.setUserId("U101");
        tokenJson.setAppCode("APP1");
        String token = Tokenutil.gen(tokenJson, "key-1");
        // User U101 is linked to doctor 101 in doctor_user, so the token grants access to 101's
        // info. Asking for doctor 102 with it is refused with a message.
        assertThat(call(get("/common/accessPersonalInfo").param("loginDoctorId", "101").header("token", token)
                .header("appCode", "APP1")).getJSONObject("data").getString("doctorName")).isEqualTo("张医生");
        assertThat(call(get("/common/accessPersonalInfo").param("loginDoctorId", "102").header("token", token)
                .header("appCode", "APP1")).getString("msg")).isEqualTo("不可以查看其它用户的信息");
    }

    @Test
    void answersInternalCallersByOrganAndIds() throws Exception {
        // queryBaseInfoById matches organ and doctor together: doctor 101 is found at organ 1 and
        // gives null data at organ 2.
        assertThat(postJson("/queryBaseInfoById", Map.of("organId", "1", "doctorId", "101")).getJSONObject("data")
                .getString("doctorName")).isEqualTo("张医生");
        assertThat(postJson("/queryBaseInfoById", Map.of("organId", "2", "doctorId", "101")).get("data")).isNull();
        JSONArray im = postJson("/queryPersonImInformInfos", Map.of("doctorIds", List.of("101", "102"))).getJSONArray("data");
        // Entries come back in the order of the requested ids, so index 1 holds doctor 102's
        // account acc102.
        assertThat(im.getJSONObject(1).getString("account")).isEqualTo("acc102");
        assertThat(postJson("/queryDoctorImInfos", Map.of("doctorIds", List.of(101))).getJSONArray("data")
                .getJSONObject(0).getString("imAccount")).isEqualTo("im101");
        // Of ids 101 and 102 only 101 is at organ 1, so the list has one entry.
        JSONArray inOrgan = call(get("/getDoctorInfoList").param("doctorIdList", "101,102").param("organId", "1")).getJSONArray("data");
        assertThat(inOrgan).hasSize(1);
        assertThat(call(get("/getDoctorUserId").param("doctorIds", "102")).getJSONArray("data").getJSONObject(0)
                .getString("userId")).isEqualTo("U102");

        // Doctor 101's video has status 1, and doctor 102's only video has status 0.
        jdbc.update("INSERT INTO doctor_video (app_code, doctor_id, doctor_name, title, status) VALUES "
                + "('APP1', 101, '张医生', '讲座', 1), ('APP1', 102, '李医生', '旧讲座', 0)");
        assertThat(call(get("/doctor_video/detail").param("appCode", "APP1").param("searchParam", "张"))
                .getJSONObject("data").getString("title")).isEqualTo("讲座");
        // Searching by 102, whose only video has status 0, returns null data.
        assertThat(call(get("/doctor_video/detail").param("appCode", "APP1").param("searchParam", "102")).get("data")).isNull();
    }
}
