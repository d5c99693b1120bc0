/*
 * Drives the organization endpoints through postJson and call, then checks the results directly in
 * the database with jdbc and checks outbound requests recorded on STAND_IN. The tests cover saving
 * platform and cloud organizations, edits, status changes and soft deletion, the management list
 * and detail, app-code moves, registry lookups, and home-page publishing. Ids 9001 and 9101 to
 * 9103, codes such as H9102, and app codes organ9a and organ9b are not inserted here, so they must
 * already exist when each test runs. Each test asserts only on the rows it writes and on those
 * pre-existing rows.
 */
package com.garretro.doctor.organ;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Organization CRUD and status, registry lookups, home-page publishing.
 */
class OrganizationJobsTest extends OrganTestBase {

    @Test
    void platformOrganizationsGetTheirIdAsCodeAndAUniqueName() throws Exception {
        // The same map is posted again below, so the repeat save reuses this exact name and app
        // code.
        Map<String, Object> organ = Map.of("organName", "丁医院", "appCode", "organ9b", "address", "一号路");
        assertThat(postJson("/savePlatformOrganization", organ).getString("code")).isEqualTo("1");
        // A second organization with a different name under the same app code also succeeds with
        // code 1, so only the repeated name is refused.
        assertThat(postJson("/savePlatformOrganization", Map.of("organName", "戊医院", "appCode", "organ9b")).getString("code"))
                .isEqualTo("1");
        // Repeating the first organization's name is answered with errCode 900275 instead of
        // creating a third row.
        JSONObject again = postJson("/savePlatformOrganization", organ);
        assertThat(again.getString("errCode")).isEqualTo("900275");

        // Ordering by id puts the first save first, and it is the only one of the two that carried
        // an address.
        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT id, organ_code, organ_address, status FROM organization WHERE app_code = 'organ9b' ORDER BY id");
        assertThat(rows).hasSize(2).allSatisfy(r -> {
            // organ_code must equal the generated id as text, so an id of 42 would give organ_code
            // "42"; both saves start with status 1.
            assertThat(r.get("organ_code")).isEqualTo(String.valueOf(r.get("id")));
            assertThat(r.get("status")).isEqualTo(1);
        });
        assertThat(rows.get(0).get("organ_address")).isEqualTo("一号路");
    }

    @Test
    void aCloudOrganBelongsToTheNodeOfItsAppCodeAndChangesStatus() throws Exception {
        // /saveOrgan returns the new id as a string in data, so it is parsed to a long for the row
        // queries.
        String id = postJson("/saveOrgan", Map.of("organName", "云医院", "appCode", "organ9a", "address", "二号路",
                "telephone", "0571-1")).getString("data");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM organization WHERE id = ?", Long.valueOf(id));
        // The cloud organ is linked by rel_organ_id to row 9001, and queryNodeOrganCode resolves
        // that link back to organ9a; the telephone field lands in the column spelled telphone.
        assertThat(row).containsEntry("organ_code", id).containsEntry("rel_organ_id", 9001L)
                .containsEntry("organ_address", "二号路").containsEntry("telphone", "0571-1");
        assertThat(postJson("/queryNodeOrganCode", Map.of("id", id)).getString("data")).isEqualTo("organ9a");

        // The update and the status change both run before one read, so a single query checks
        // name, phone and status together.
        postJson("/updateOrgan", Map.of("id", id, "organName", "云医院二", "telephone", "0571-2"));
        postJson("/updateOrganStatus", Map.of("id", id, "status", 2));
        assertThat(jdbc.queryForMap("SELECT organ_name, telphone, status FROM organization WHERE id = ?", Long.valueOf(id)))
                .containsEntry("organ_name", "云医院二").containsEntry("telphone", "0571-2").containsEntry("status", 2);
        // Deleting does not remove the row: it stays with status -1.
        postJson("/deleteOrgan", Map.of("id", id));
        assertThat(jdbc.queryForObject("SELECT status FROM organization WHERE id = ?", Integer.class, Long.valueOf(id)))
                .isEqualTo(-1);
    }

    @Test
    void theManagementListLeavesOutDoctorsAwaitingSecondAudit() throws Exception {
        // Registers one doctor, 9101, under secondAuditDoctors for organ 9101; the end of the test
        // checks that the service asked /getSecondAuditDoctors for that organ.
        STAND_IN.put("secondAuditDoctors", "9101", JSONArray.parseArray("[{\"doctorId\":9101}]"));
        JSONObject page = postJson("/manage/organ_list", Map.of("statusArr", List.of(1, 2), "pageNum", 1, "pageSize", 10,
                "appCode", "organ9a")).getJSONObject("data");
        assertThat(page.getInteger("upLineNumber")).isEqualTo(2);
        assertThat(page.getInteger("lowerLineNumber")).isEqualTo(1);
        // Organ 9101 is picked from the page by organId rather than by position, so the assertions
        // don't depend on list order.
        JSONObject first = page.getJSONObject("hospitalPage").getJSONArray("content").stream().map(o -> (JSONObject) o)
                .filter(o -> "9101".equals(o.getString("organId"))).findFirst().orElseThrow();
        assertThat(first.getInteger("doctorNumber")).isEqualTo(1);
        assertThat(first.getInteger("serviceNumber")).isEqualTo(2);
        assertThat(first.getInteger("deptNumber")).isEqualTo(1);

        // In the detail the doctor reported for second audit is counted in unauditedDoctorNumber,
        // while doctorNumber stays 1.
        JSONObject detail = call(get("/manage/organ_detail").param("organId", "9101")).getJSONObject("data");
        assertThat(detail.getInteger("unauditedDoctorNumber")).isEqualTo(1);
        assertThat(detail.getInteger("doctorNumber")).isEqualTo(1);
        assertThat(detail.getString("appCode")).isEqualTo("organ9a");
        assertThat(STAND_IN.records("/getSecondAuditDoctors")).extracting(q -> ((JSONObject) q).getString("organId"))
                .contains("9101");
    }

    @Test
    void anAppCodeChangeMovesTheDoctorsAccountsAndNamesStayUnique() throws Exception {
        // Renaming 9102 to a name that is already taken is refused with the same errCode as a
        // duplicate platform save.
        JSONObject taken = postJson("/manage/update_organ", Map.of("id", 9102, "organName", "甲医院", "appCode", "organ9a"));
        assertThat(taken.getString("errCode")).isEqualTo("900275");
        // This rename keeps app code organ9a, so no request of any kind reaches the /cloudaccount
        // paths.
        postJson("/manage/update_organ", Map.of("id", 9102, "organName", "乙医院新", "appCode", "organ9a"));
        assertThat(STAND_IN.requests("/cloudaccount")).isEmpty();

        // Moving 9101 to organ9b sends exactly one account app-code update, after which STAND_IN
        // holds organ9b for both keys 9101 and 9102.
        JSONObject moved = postJson("/manage/update_organ", Map.of("id", 9101, "organName", "甲医院", "appCode", "organ9b"));
        assertThat(moved.getString("code")).isEqualTo("1");
        assertThat(STAND_IN.requests("/cloudaccount/account/appcode/update")).hasSize(1);
        assertThat(STAND_IN.get("accountAppCode", "9101")).isEqualTo("organ9b");
        assertThat(STAND_IN.get("accountAppCode", "9102")).isEqualTo("organ9b");
        assertThat(jdbc.queryForObject("SELECT app_code FROM organization WHERE id = 9101", String.class)).isEqualTo("organ9b");

        // Organ id 1 is not among the fixture rows, and the status update for it answers code 0.
        JSONObject missing = call(get("/manage/update_status").param("organId", "1").param("status", "2"));
        assertThat(missing.getString("code")).isEqualTo("0");
    }

    @Test
    void registryLookupsFindHospitalsByIdCodeAndList() throws Exception {
        // Each lookup reads a fixture value: the organ with code H9102, the app code of 9101 and
        // the doctor code HIS9102 of 9102.
        assertThat(postJson("/getOrganInfoByCode", Map.of("organCode", "H9102")).getJSONObject("data").getString("organId"))
                .isEqualTo("9102");
        assertThat(postJson("/queryAppCodeByHospitalId", Map.of("id", 9101)).getString("data")).isEqualTo("organ9a");
        assertThat(postJson("/queryDoctorCodeInOrgan", Map.of("id", 9102)).getJSONObject("data").getString("doctorCode"))
                .isEqualTo("HIS9102");
        // Organs 9101 and 9103 come back in that order; an empty id list is answered with errCode
        // 900272 rather than an empty array.
        assertThat(postJson("/selectOrganList", Map.of("hospitalId", List.of(9101, 9103))).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("organName")).containsExactly("甲医院", "丙医院");
        assertThat(postJson("/selectOrganList", Map.of("hospitalId", List.of())).getString("errCode")).isEqualTo("900272");
        // With an empty body, /selRelOrgan returns a single entry, whose organCode is organ9a.
        assertThat(postJson("/selRelOrgan", Map.of()).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("organCode")).containsExactly("organ9a");
    }

    @Test
    void homePagesAreSyncedOpenedAndListed() throws Exception {
        // The organ id is sent under the key oran_id as spelled; the three link fields end up in
        // logo, calligraphy_name and organ_background.
        postJson("/manage/syncHomePage", Map.of("oran_id", 9101, "logo_link", "L", "name_link", "N", "bgPicture_link", "B",
                "tagList", "三甲"));
        // Without an id the home-page switch is refused by message, and no row changes.
        assertThat(postJson("/independent/homePage", Map.of("organOnOff", "1")).getString("msg")).isEqualTo("非法参数");
        postJson("/independent/homePage", Map.of("id", 9101, "organOnOff", "1"));
        postJson("/manage/open_home_page", Map.of("id", 9102, "banner", "BN"));
        // Opening the home page of organ 1, which has no row, answers code 0; organ 9102 gets its
        // banner BN.
        assertThat(postJson("/manage/open_home_page", Map.of("id", 1)).getString("code")).isEqualTo("0");

        assertThat(jdbc.queryForMap("SELECT logo, calligraphy_name, organ_background, organ_label, organ_on_off"
                + " FROM organization WHERE id = 9101")).containsEntry("logo", "L").containsEntry("calligraphy_name", "N")
                .containsEntry("organ_background", "B").containsEntry("organ_label", "三甲").containsEntry("organ_on_off", "1");
        assertThat(jdbc.queryForObject("SELECT banner FROM organization WHERE id = 9102", String.class)).isEqualTo("BN");
        // Only 9101 had organOnOff set to 1, so it alone appears both in the open-organ list and
        // in the introduction list for organ9a.
        assertThat(postJson("/manage/getOpenOrgan", Map.of("appCode", "organ9a")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getInteger("organId")).containsExactly(9101);
        assertThat(call(get("/getOrganIntroductionByAppCode").param("appCode", "organ9a")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getInteger("id")).containsExactly(9101);
    }
}
