/*
 * Integration test of the dictionary routes over a fixed table. The table holds profession P01
 * with two title children of type 100, and a region chain of types 24, 25 and 26 rooted at 110000.
 * Each test calls the routes through MockMvc and reads code, msg and data from the JSON answer.
 */
package com.garretro.doctor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Dictionary lookup by type, by parent code and the GB three-level list.
 */
class DictionaryJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        // Clearing the table first keeps rows left by other test classes on the shared database
        // out of the results.
        jdbc.update("DELETE FROM dictionary");
        jdbc.update("INSERT INTO dictionary (dic_type, dic_code, dic_name, parent_code) VALUES "
                + "(5000, 'P01', '医生', NULL), (100, 'T01', '主任医师', 'P01'), (100, 'T02', '副主任医师', 'P01'), "
                + "(24, '110000', '北京市', NULL), (25, '110100', '北京市市辖区', '110000'), (26, '110101', '东城区', '110100')");
    }

    @Test
    void looksUpByTypeByParentAndTheGbTree() throws Exception {
        JSONObject byType = postJson("/dictionary/queryListByType", Map.of("type", "100"));
        assertThat(byType.getString("code")).isEqualTo("1");
        // The type lookup answers a map keyed by dic_code, so the test compares only the keys.
        assertThat(byType.getJSONObject("data").keySet()).containsExactlyInAnyOrder("T01", "T02");

        JSONObject byParent = call(get("/dictionary/getDictionaryByParentCode").param("parentCode", "P01"));
        assertThat(byParent.getJSONArray("data")).extracting(o -> ((JSONObject) o).getString("dicName"))
                .containsExactlyInAnyOrder("主任医师", "副主任医师");

        JSONArray tree = call(get("/dictionary/dictionary_gb_List")).getJSONArray("data");
        // The GB list has one top node for 110000, and the city and district appear nested inside
        // it.
        assertThat(tree).hasSize(1);
        assertThat(tree.toJSONString()).contains("北京市市辖区", "东城区");

        JSONObject title = call(get("/dictionary/getProfessionByTitle").param("professionCode", "T01"));
        // Title T01 has parent_code P01, so P01 is the profession found for it.
        assertThat(title.getJSONObject("data").getString("dicCode")).isEqualTo("P01");
    }

    @Test
    void aTypeWithoutRowsGetsNoResultsFound() throws Exception {
        JSONObject none = postJson("/dictionary/queryListByType", Map.of("type", "12600"));
        // A type with no rows answers failure code 0 with the message key, not an empty map.
        assertThat(none.getString("code")).isEqualTo("0");
        assertThat(none.getString("msg")).isEqualTo("NO_RESULTS_FOUND");
    }
}
