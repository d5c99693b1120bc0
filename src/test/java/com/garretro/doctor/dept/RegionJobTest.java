/*
 * Checks region seeding from organ_source_value and the /doctor region lookups, where type 4 holds
 * provinces, 5 holds cities and 6 holds districts. Each test starts with province 110000 and city
 * 110100 already in dictionary. SOURCE holds that province as a value/label/children tree with two
 * cities, each with districts. setCityValue and setDistrictValue read that text and write
 * dictionary rows from it.
 */
package com.garretro.doctor.dept;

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
 * Region lookup (the /doctor region routes over dictionary types 4/5/6) and the developers' region seeding
 * (ZoneDataController: cities and districts from organ_source_value).
 */
class RegionJobTest extends ServiceTestBase {
    /**
     * One province with cities 110100 (already seeded) and 110200. 110100 holds districts 110101
     * 市辖区 and 110102; 110200 holds 110229.
     */
    private static final String SOURCE = "[{\"value\":\"110000\",\"label\":\"北京市\",\"children\":[{\"value\":\"110100\",\"label\":\"北京城区\","
            + "\"children\":[{\"value\":\"110101\",\"label\":\"市辖区\"},{\"value\":\"110102\",\"label\":\"西城区\"}]},"
            + "{\"value\":\"110200\",\"label\":\"北京郊县\",\"children\":[{\"value\":\"110229\",\"label\":\"延庆县\"}]}]}]";

    @BeforeEach
    void rows() {
        jdbc.update("DELETE FROM dictionary");
        jdbc.update("DELETE FROM organ_source_value");
        // Only the province and the first city are seeded; the second city and all districts must
        // come from SOURCE.
        jdbc.update("INSERT INTO dictionary (dic_type, dic_code, dic_name, parent_code, remark) VALUES "
                + "(4, '110000', '北京市', NULL, ''), (5, '110100', '北京城区', '110000', 'hot')");
    }

    private List<String> names(JSONArray rows, String field) {
        return rows.stream().map(r -> ((JSONObject) r).getString(field)).toList();
    }

    @Test
    void seedsCitiesAndDistrictsOnceAndLooksThemUp() throws Exception {
        jdbc.update("INSERT INTO organ_source_value (value) VALUES (?)", SOURCE);
        call(get("/setCityValue"));
        // Running the city seeding twice must not duplicate rows; the city list below shows each
        // city once.
        call(get("/setCityValue"));
        call(get("/setDistrictValue"));
        // Districts 110102 and 110229 are written, but 110101 市辖区 is not.
        assertThat(jdbc.queryForList("SELECT dic_code FROM dictionary WHERE dic_type = 6 ORDER BY dic_code", String.class))
                .containsExactly("110102", "110229");

        assertThat(names(call(get("/doctor/queryRegionList")).getJSONArray("data"), "provinceName")).containsExactly("北京市");
        assertThat(names(postJson("/doctor/queryCityList", Map.of("provinceCode", "110000")).getJSONArray("data"), "cityName"))
                .containsExactly("北京城区", "北京郊县");
        // The unknown province code 900 answers only 北京城区, the city row seeded with remark hot.
        assertThat(names(postJson("/doctor/queryCityList", Map.of("provinceCode", "900")).getJSONArray("data"), "cityName"))
                .containsExactly("北京城区");
        // A request without provinceCode is refused with errCode 900272.
        assertThat(postJson("/doctor/queryCityList", Map.of()).getString("errCode")).isEqualTo("900272");
        // Cities are nested under provinces and districts under cities; city index 1 is 北京郊县.
        JSONArray cities = call(get("/doctor/queryDistrictList")).getJSONArray("data").getJSONObject(0).getJSONArray("cityVOS");
        assertThat(names(cities.getJSONObject(1).getJSONArray("districtVOS"), "districtName")).containsExactly("延庆县");
        // A district code resolves to the names at all three levels.
        JSONObject area = postJson("/doctor/queryAreaNameByDistrictCode", Map.of("districtCode", "110102")).getJSONObject("data");
        assertThat(List.of(area.getString("provinceName"), area.getString("cityName"), area.getString("districtName")))
                .containsExactly("北京市", "北京城区", "西城区");
    }

    @Test
    void seedingWithoutSourceDataWritesNothing() throws Exception {
        // With no source rows the city seeding writes nothing.
        call(get("/setCityValue"));
        jdbc.update("INSERT INTO organ_source_value (value) VALUES (?), (?)", SOURCE, SOURCE);
        call(get("/setDistrictValue"));
        // With two source rows, district seeding writes nothing either, so only the two rows
        // seeded before the test remain.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM dictionary", Integer.class)).isEqualTo(2);
    }
}
