/*
 * Tests a doctor's common words through the query, save and delete endpoints. A doctor with no
 * stored words receives three defaults on the first read. A save without xid inserts, a save with
 * xid updates that row, and delete removes by xid. rows() seeds one word for doctor 15002 before
 * each test.
 */
package com.garretro.doctor.eval;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * A doctor's common words: three defaults on the first read, save (insert or update by xid), delete.
 */
class CommonWordsJobTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        jdbc.update("DELETE FROM doc_common_words");
        // Because doctor 15002 already has one word, the first read for him returns just that word
        // and no defaults.
        jdbc.update("INSERT INTO doc_common_words (doctor_id, common_words, status) VALUES ('15002', '已有常用语', 1)");
    }

    private JSONArray words(String doctorId) throws Exception {
        return call(get("/commonWords/queryByDoctorId").param("doctorId", doctorId)).getJSONArray("data");
    }

    @Test
    void wordsAreInitialisedOnceThenSavedUpdatedAndDeleted() throws Exception {
        assertThat(words("15001")).hasSize(3);
        assertThat(words("15002")).extracting(o -> ((JSONObject) o).getString("commonWords")).containsExactly("已有常用语");

        // A save without xid inserts a row and returns its xid. Saving again with that xid updates
        // the text, so the count is 3 + 1 = 4, not 5.
        Long id = postJson("/commonWords/saveCommonWords", Map.of("doctorId", "15001", "commonWords", "请按时服药"))
                .getJSONObject("data").getLong("xid");
        postJson("/commonWords/saveCommonWords", Map.of("xid", id, "doctorId", "15001", "commonWords", "请按时服药，多喝水"));
        assertThat(words("15001")).hasSize(4).extracting(o -> ((JSONObject) o).getString("commonWords")).contains("请按时服药，多喝水");

        // Each word is deleted by its xid, defaults included. The next read comes back empty, so
        // defaults are not created again once a doctor has had words.
        for (Object word : words("15001")) {
            call(get("/commonWords/deleteCommonWords").param("id", ((JSONObject) word).getString("xid")));
        }
        assertThat(words("15001")).isEmpty();
    }

    @Test
    void aWordWithoutTextIsRefused() throws Exception {
        // A save without commonWords answers code 0, and the table keeps only the seeded row.
        JSONObject refused = postJson("/commonWords/saveCommonWords", Map.of("doctorId", "15001"));
        assertThat(refused.getString("code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM doc_common_words", Integer.class)).isEqualTo(1);
    }
}
