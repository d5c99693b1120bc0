/*
 * Exercises the doctor team routes against tables that are cleared and refilled before each test
 * with one organization, four doctors in two departments and three team labels. saveNew posts to
 * the newer save route and returns the team id, and team builds a request that puts the leader
 * under label 1 and every member under label 2. The tests cover creating and editing teams, name
 * and leader uniqueness, lookups by member, leader, receiver and service, opening team services,
 * and building the hospital–department–team tree on recreated tables.
 */
package com.garretro.doctor.team;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Doctor team maintenance and doctor team lookup, through the /doctor_team routes.
 */
class DoctorTeamJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        // Every table the tests touch is emptied, so the fixed ids can be inserted again on each
        // run.
        for (String table : List.of("doctor_team_info", "doctor_team_member", "doctor_team_service_info", "doctor_team_label",
                "doctor_info", "organization", "uc_user_evaluation", "doc_doctor_workplaces", "doc_doctor_working_service")) {
            jdbc.update("DELETE FROM " + table);
        }
        jdbc.update("INSERT INTO organization (id, organ_name, app_code, status) VALUES (1, '一院', 'app1', 1)");
        jdbc.update("INSERT INTO doctor_info (id, name, organ_id, hospital_dept_id, hospital_dept_name, profession, status) VALUES "
                + "(1, '张队长', 1, 11, '心内科', '主任医师', 1), (2, '李医生', 1, 11, '心内科', '副主任医师', 1), "
                + "(3, '王医生', 1, 11, '心内科', '副主任医师', 1), (4, '赵队长', 1, 12, '神经内科', '主任医师', 1)");
        // Label 3 has status 0, so getDoctorLabel later lists only the first two, in seq order.
        jdbc.update("INSERT INTO doctor_team_label (id, label_name, seq, status) VALUES (1, '主诊', 1, 1), (2, '护士', 2, 1), (3, '停用', 3, 0)");
    }

    private long saveNew(Map<String, Object> team) throws Exception {
        // The as clause puts the whole response into the failure message when code is not 1.
        JSONObject saved = postJson("/doctor_team/save_or_edit_new", team);
        assertThat(saved.getString("code")).as(saved.toJSONString()).isEqualTo("1");
        return saved.getLongValue("data");
    }

    /**
     * Names are built from ids, so leader 1 gives L1 and member 2 gives d2; the organization, app
     * code and leader label are the same for every team.
     */
    private static Map<String, Object> team(String name, long leaderId, long deptId, long... memberIds) {
        List<Map<String, Object>> members = new java.util.ArrayList<>();
        for (long id : memberIds) {
            members.add(Map.of("doctorId", id, "doctorName", "d" + id, "labelId", 2));
        }
        return Map.of("teamName", name, "leaderId", leaderId, "leaderName", "L" + leaderId, "labelId", 1, "organId", 1,
                "appCode", "app1", "hospitalDeptId", deptId, "doctorTeamMemberVOList", members);
    }

    @Test
    void maintainsATeam() throws Exception {
        // Saving again with the team's own teamId edits that team and returns the same id; the
        // member list is replaced, so only doctor 3 remains, and the department 11 from the first
        // save is kept.
        long teamId = saveNew(team("心内科团队", 1, 11, 2));
        assertThat(saveNew(Map.of("teamId", teamId, "teamName", "心内科专家团队", "leaderId", 1, "leaderName", "张队长",
                "doctorTeamMemberVOList", List.of(Map.of("doctorId", 3, "doctorName", "王医生"))))).isEqualTo(teamId);
        JSONObject detail = call(get("/doctor_team/newdetail").param("teamId", String.valueOf(teamId))).getJSONObject("data");
        assertThat(detail.getString("teamName")).isEqualTo("心内科专家团队");
        assertThat(detail.getString("hospitalDeptId")).isEqualTo("11");
        assertThat(detail.getJSONArray("doctorTeamMemberVOList")).extracting(m -> ((JSONObject) m).getLong("doctorId"))
                .containsExactly(3L);

        // the first version's save edits the row of its teamId and upserts members
        assertThat(postJson("/doctor_team/save_or_edit", Map.of("teamId", teamId, "introduction", "心血管",
                "doctorTeamMemberVOList", List.of(Map.of("doctorId", 2, "doctorName", "李医生")))).getString("code")).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT introduction FROM doctor_team_info WHERE id = ?", String.class, teamId)).isEqualTo("心血管");
        // Removing doctor 3 leaves leader 1 and member 2, whom the older save added back, and the
        // business list returns both.
        assertThat(postJson("/doctor_team/delete_member", Map.of("teamId", teamId, "doctorId", 3)).getString("code")).isEqualTo("1");
        assertThat(call(get("/doctor_team/business_doctor_team/list").param("teamId", String.valueOf(teamId))).getJSONArray("data"))
                .extracting(m -> ((JSONObject) m).getLong("doctorId")).containsExactlyInAnyOrder(1L, 2L);

        // A single score edit brings doctor 2's score from its start to 1.
        call(get("/doctor_team/edit_team_score").param("doctorId", "2").param("teamId", String.valueOf(teamId)));
        assertThat(jdbc.queryForObject("SELECT score FROM doctor_team_member WHERE doctor_id = 2", Integer.class)).isEqualTo(1);

        // After usable is set to 0, the newlist filter on usable 0 finds this team; the page sits
        // under data.data.
        call(get("/doctor_team/changeUsable").param("teamId", String.valueOf(teamId)).param("usable", "0"));
        assertThat(postJson("/doctor_team/newlist", Map.of("pageNum", 1, "pageSize", 10, "usable", 0)).getJSONObject("data")
                .getJSONObject("data").getJSONArray("content")).hasSize(1);
        assertThat(call(get("/doctor_team/getDoctorLabel")).getJSONArray("data"))
                .extracting(l -> ((JSONObject) l).getString("labelName")).containsExactly("主诊", "护士");

        // After the delete, the detail route for the same id answers code 0.
        call(get("/doctor_team/delete").param("teamId", String.valueOf(teamId)));
        assertThat(call(get("/doctor_team/newdetail").param("teamId", String.valueOf(teamId))).getString("code")).isEqualTo("0");
    }

    @Test
    void aTeamNameAndALeaderAreTakenOnlyOnce() throws Exception {
        long first = saveNew(team("甲团队", 1, 11, 2));
        // The same name with another leader and department is refused by name.
        JSONObject sameName = postJson("/doctor_team/save_or_edit_new", team("甲团队", 4, 12));
        assertThat(sameName.getString("msg")).isEqualTo("团队名称已存在,请重新输入!!!");
        // Doctor 2, already a member of the first team, can't lead a new one; the error's data
        // lists the team that already holds him.
        JSONObject memberAsLeader = postJson("/doctor_team/save_or_edit_new", team("乙团队", 2, 11));
        assertThat(memberAsLeader.getString("code")).isEqualTo("0");
        assertThat(memberAsLeader.getJSONArray("data").getJSONObject(0).getLong("teamId")).isEqualTo(first);

        // A new leader and department succeed, but renaming this team to the first team's name is
        // refused with the same message.
        long second = saveNew(team("乙团队", 4, 12));
        JSONObject renameToFirst = postJson("/doctor_team/save_or_edit_new",
                Map.of("teamId", second, "teamName", "甲团队", "leaderId", 4, "doctorTeamMemberVOList", List.of()));
        assertThat(renameToFirst.getString("msg")).isEqualTo("团队名称已存在,请重新输入!!!");

        // Deleting the first team frees both its name and doctor 2, and the new team gets a
        // different id.
        call(get("/doctor_team/delete").param("teamId", String.valueOf(first)));
        assertThat(saveNew(team("甲团队", 2, 11))).isNotEqualTo(first);
    }

    @Test
    void looksUpTeams() throws Exception {
        // Doctor 3 joins team a through the save and team b through a direct insert, so he belongs
        // to two teams.
        long a = saveNew(team("心内科团队", 1, 11, 2, 3));
        long b = saveNew(team("神经内科团队", 4, 12));
        jdbc.update("INSERT INTO doctor_team_member (team_id, doctor_id, doctor_name) VALUES (?, 3, '王医生')", b);
        // Doctor 2 is the receiving doctor of team a's zxmz service.
        jdbc.update("INSERT INTO doctor_team_service_info (team_id, service_code, receive_doctor_id, status) VALUES (?, 'zxmz', 2, 1)", a);
        // Both evaluations are for doctor 1, who leads team a.
        jdbc.update("INSERT INTO uc_user_evaluation (id, doctor_id, content, comment_time, status) VALUES "
                + "('e1', '1', '好', '2024-01-01', 1), ('e2', '1', '很好', '2024-02-01', 1)");

        // The entry at index 1 has doctorAmount 3, which matches team a counted with its leader:
        // doctors 1, 2 and 3.
        JSONObject list = postJson("/doctor_team/list", Map.of("pageNum", 1, "pageSize", 10, "organId", 1)).getJSONObject("data");
        assertThat(list.getIntValue("total")).isEqualTo(2);
        assertThat(list.getJSONArray("content").getJSONObject(1).getLongValue("doctorAmount")).isEqualTo(3);
        assertThat(call(get("/doctor_team/detail").param("teamId", String.valueOf(a))).getJSONObject("data")
                .getJSONArray("doctorTeamMemberVOList")).hasSize(3);
        assertThat(call(get("/doctor_team/person_team").param("doctorId", "3")).getJSONArray("data")).hasSize(2);

        // A doctor who leads the given team gets true; otherwise the answer is a role string, such
        // as teamLeader for doctor 1 asked about team b, or teamMember for doctor 2 with no
        // teamId.
        assertThat(call(get("/doctor_team/is_leader").param("doctorId", "1").param("teamId", String.valueOf(a))).get("data")).isEqualTo(true);
        assertThat(call(get("/doctor_team/is_leader").param("doctorId", "1").param("teamId", String.valueOf(b))).get("data")).isEqualTo("teamLeader");
        assertThat(call(get("/doctor_team/is_leader").param("doctorId", "2")).get("data")).isEqualTo("teamMember");
        assertThat(call(get("/doctor_team/is_receiver").param("doctorId", "2")).get("data")).isEqualTo(true);
        assertThat(call(get("/doctor_team/is_receiver").param("doctorId", "2").param("teamId", String.valueOf(a))).get("data")).isEqualTo(false);

        // With doctorName all and team a, the candidates are that team's three doctors.
        JSONArray candidates = postJson("/doctor_team/leader_profession_list", Map.of("doctorName", "all", "teamId", a)).getJSONArray("data");
        assertThat(candidates).extracting(d -> ((JSONObject) d).getLong("doctorId")).containsExactlyInAnyOrder(2L, 3L, 1L);

        JSONObject business = call(get("/doctor_team/business_doctor_team/detail").param("teamId", String.valueOf(a))).getJSONObject("data");
        // Both evaluations of the leader are counted, and the one with the later comment_time is
        // the one shown.
        assertThat(business.getIntValue("evaluationCount")).isEqualTo(2);
        assertThat(business.getJSONObject("teamEvaluationVO").getString("content")).isEqualTo("很好");
        assertThat(business.getJSONObject("doctorTeamServiceInfoVO").getLong("receiveDoctorId")).isEqualTo(2L);
        // Only team a has a zxmz service row, so filtering by that code finds it alone.
        JSONObject page = postJson("/doctor_team/business_doctor_team/get_page", Map.of("pageNum", 1, "pageSize", 10, "serviceCodes", "zxmz"));
        assertThat(page.getJSONObject("data").getJSONArray("content")).extracting(t -> ((JSONObject) t).getLong("id")).containsExactly(a);

        // Department 12 belongs only to team b; without organId, organCode or appCode, the route
        // answers with a message saying they can't all be empty.
        assertThat(postJson("/doctor_team/newListDetail", Map.of("organId", "1", "hospitalDeptId", "12")).getJSONArray("data"))
                .extracting(t -> ((JSONObject) t).getLong("teamId")).containsExactly(b);
        assertThat(postJson("/doctor_team/newListDetail", Map.of("hospitalDeptId", "12")).getString("msg"))
                .isEqualTo("organId、organCode、appCode不能同时为空");
        // Doctor 3's teams are led by doctors 1 and 4 within organization 1; for organization 2
        // the list is empty.
        assertThat(call(get("/doctor_team/getTeamLeadersByDoctor").param("doctorId", "3").param("organId", "1")).getJSONArray("data"))
                .containsExactly(1, 4);
        assertThat(call(get("/doctor_team/getTeamLeadersByDoctor").param("doctorId", "3").param("organId", "2")).getJSONArray("data")).isEmpty();
    }

    @Test
    void opensAndClosesATeamService() throws Exception {
        long a = saveNew(team("心内科团队", 1, 11));
        // The first update opens zxmz with a price config, and the second sets status -1 without a
        // config; the read shows the status changed while the stored config stayed.
        assertThat(postJson("/doctor_team/updateDoctorTeamService",
                Map.of("teamId", a, "serviceCode", "zxmz", "status", 1, "config", "{\"price\":10}")).getString("code")).isEqualTo("1");
        postJson("/doctor_team/updateDoctorTeamService", Map.of("teamId", a, "serviceCode", "zxmz", "status", -1));
        JSONObject service = postJson("/doctor_team/getDoctorTeamService", Map.of("teamId", a)).getJSONArray("data").getJSONObject(0);
        assertThat(service.getIntValue("status")).isEqualTo(-1);
        assertThat(service.getString("config")).isEqualTo("{\"price\":10}");
        assertThat(service.getString("serviceName")).isEqualTo("在线咨询");

        // An unknown service code and a team id with no row are each refused by message, and
        // getDoctorTeamService needs a teamId.
        assertThat(postJson("/doctor_team/updateDoctorTeamService", Map.of("teamId", a, "serviceCode", "nope", "status", 1))
                .getString("msg")).isEqualTo("服务编码有误:nope");
        assertThat(postJson("/doctor_team/updateDoctorTeamService", Map.of("teamId", a + 100, "serviceCode", "zxmz", "status", 1))
                .getString("msg")).isEqualTo("团队不存在");
        assertThat(postJson("/doctor_team/getDoctorTeamService", Map.of()).getString("msg")).isEqualTo("团队id不能为空");
    }

    /**
     * Flattens a tree node recursively into label>child,child text, so a hospital H with one
     * department D holding one team T gives H>D>T; a missing or empty children array ends the
     * path.
     */
    private static String path(JSONObject node) {
        JSONArray children = node.getJSONArray("children");
        return node.getString("label") + (children == null || children.isEmpty() ? ""
                : ">" + children.stream().map(c -> path((JSONObject) c)).collect(Collectors.joining(",")));
    }

    @Test
    void showsTheTeamTreeOfAnAppOnAFreshDatabase() throws Exception {
        // hospitals, standard first-level departments and teams share the tree's ids: their tables start anew
        jdbc.execute("DROP TABLE organization, standard_department, doctor_team_info");
        // db/schema.sql runs against the same DataSource as jdbc, while doc_department is only
        // emptied, not recreated.
        new ResourceDatabasePopulator(new ClassPathResource("db/schema.sql")).execute(jdbc.getDataSource());
        jdbc.update("DELETE FROM doc_department");
        // Each row holds the hospital, the first-level department, the second-level department,
        // the hospital's own department name, the team name and the leader id.
        String[][] rows = {{"甲医院", "内科", "心血管内科", "心内科", "心内科团队", "1"}, {"乙医院", "外科", "普外科", "普外科", "普外科团队", "4"}};
        for (String[] row : rows) {
            postJson("/saveStdDept", Map.of("type", 1, "stdDeptName", row[1], "iconUrl", "i.png", "status", 1));
            // Each x_id is read back by display_name right after its save, since the save
            // responses are not used for ids.
            long first = jdbc.queryForObject("SELECT x_id FROM standard_department WHERE display_name = ?", Long.class, row[1]);
            postJson("/saveStdDept", Map.of("type", 2, "stdDeptName", row[2], "relDeptId", String.valueOf(first), "status", 1));
            long second = jdbc.queryForObject("SELECT x_id FROM standard_department WHERE display_name = ?", Long.class, row[2]);
            // Both hospitals use app code tree, so the tree query for tree finds both of them.
            postJson("/savePlatformOrganization", Map.of("organName", row[0], "appCode", "tree"));
            long organ = jdbc.queryForObject("SELECT id FROM organization WHERE organ_name = ?", Long.class, row[0]);
            postJson("/department/v2/save_organ_department", Map.of("organId", organ, "firstStdDeptId", first,
                    "secondStdDeptId", second, "organDeptName", row[3], "classifyIds", List.of()));
            long dept = jdbc.queryForObject("SELECT x_id FROM doc_department WHERE dept_name = ?", Long.class, row[3]);
            saveNew(Map.of("teamName", row[4], "leaderId", Long.valueOf(row[5]), "leaderName", "L", "labelId", 1, "organId", organ,
                    "appCode", "tree", "hospitalDeptId", dept, "doctorTeamMemberVOList", List.of()));
        }
        // Two identical requests must give the same tree; each path runs through the first-level
        // department, skipping the second-level and hospital department names.
        for (int i = 0; i < 2; i++) {
            assertThat(call(get("/v2/patient/relation/getDoctorTeamTree").param("appCode", "tree")).getJSONArray("data"))
                    .extracting(h -> path((JSONObject) h)).containsExactly("甲医院>内科>心内科团队", "乙医院>外科>普外科团队");
        }
        // a department holding teams is no leaf, its teams are
        JSONObject department = call(get("/v2/patient/relation/getDoctorTeamTree").param("appCode", "tree")).getJSONArray("data")
                .getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertThat(List.of(department.getBoolean("leafFlag"), department.getJSONArray("children").getJSONObject(0).getBoolean("leafFlag")))
                .containsExactly(false, true);
        // An app code with no hospitals yields an empty array rather than null.
        assertThat(call(get("/v2/patient/relation/getDoctorTeamTree").param("appCode", "none")).getJSONArray("data")).isEmpty();
    }
}
