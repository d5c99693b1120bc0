/*
 * Exercises three balance endpoints against the database and Redis.
 * /transferConsultationRemuneration credits a treating and an accompanying doctor once per order
 * number. /updateDoctorBalance adds an amount, and /doctor/updateDoctorBalance sets a balance
 * outright. Processed order numbers land in the Redis set doctorBalanceOperateSyncSet. Balance log
 * rows are written asynchronously, so logs() polls for them. rows() resets doctors 301 (10.00) and
 * 302 (0.00), the log table and the Redis set before each test.
 */
package com.garretro.doctor.doctor;

import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.ServiceTestBase;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Balance operations under the Redisson lock, the order-number set in Redis and the asynchronous balance log.
 */
class DoctorBalanceJobTest extends ServiceTestBase {

    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void rows() {
        jdbc.update("DELETE FROM doctor_info");
        jdbc.update("DELETE FROM doc_balance_log");
        jdbc.update("INSERT INTO doctor_info (id, name, balance, balance_mark, status) VALUES "
                + "(301, '接诊医生', 10.00, 0, 1), (302, '陪诊医生', 0.00, 0, 1)");
        // The Redis set outlives a test, so it is deleted here; otherwise ORD-1 would already
        // count as processed and the credit test would see no change.
        redis.delete("doctorBalanceOperateSyncSet");
    }

    private BigDecimal balance(long doctorId) {
        return jdbc.queryForObject("SELECT balance FROM doctor_info WHERE id = ?", BigDecimal.class, doctorId);
    }

    /** the asynchronous log rows of a doctor whose new balance is modifyBalance */
    private int logs(long doctorId, String modifyBalance) throws InterruptedException {
        // Polls up to 50 times with 100 ms pauses (about 5 seconds) and returns the first nonzero
        // count, or 0 if the row never appears.
        for (int i = 0; i < 50; i++) {
            Integer n = jdbc.queryForObject("SELECT COUNT(*) FROM doc_balance_log WHERE doctor_id = ? AND modify_balance = ?",
                    Integer.class, doctorId, new BigDecimal(modifyBalance));
            if (n > 0) {
                return n;
            }
            Thread.sleep(100);
        }
        return 0;
    }

    @Test
    void creditsAnOrderOnceAndLogsIt() throws Exception {
        Map<String, Object> order = Map.of("orderNo", "ORD-1", "treatmentDoctorId", 301, "servicePrice", 30,
                "accompanyDoctorId", 302, "accompanyPrice", 12.5);
        assertThat(postJson("/transferConsultationRemuneration", order).getString("code")).isEqualTo("1");
        // The same order is posted twice and both calls answer code 1, but the balance moves only
        // once: 10.00 + 30 = 40.00 rather than 70.00, and 0.00 + 12.5 = 12.50.
        assertThat(postJson("/transferConsultationRemuneration", order).getString("code")).isEqualTo("1");
        assertThat(balance(301)).isEqualByComparingTo("40.00");
        assertThat(balance(302)).isEqualByComparingTo("12.50");
        assertThat(redis.opsForSet().isMember("doctorBalanceOperateSyncSet", "ORD-1")).isTrue();
        assertThat(logs(302, "12.50")).isEqualTo(1);

        JSONObject balances = call(get("/getDoctorBalance").param("doctorIds", "301,302")).getJSONObject("data");
        // doctorIds is comma-separated, and the data object is keyed by doctor id. Doctor 301 was
        // seeded with balance_mark 0 and reads 1 after being credited.
        assertThat(balances.getJSONObject("301").getInteger("balanceMark")).isEqualTo(1);
    }

    @Test
    void anUnknownDoctorRollsTheOrderBack() throws Exception {
        Map<String, Object> order = Map.of("orderNo", "ORD-2", "treatmentDoctorId", 301, "servicePrice", 30,
                "accompanyDoctorId", 399, "accompanyPrice", 5);
        // Accompanying doctor 399 does not exist, so the whole order fails with errCode 900268.
        // Doctor 301's credit is not kept (still 10.00), and ORD-2 is not recorded, so a later
        // retry is not blocked.
        assertThat(postJson("/transferConsultationRemuneration", order).getString("errCode")).isEqualTo("900268");
        assertThat(balance(301)).isEqualByComparingTo("10.00");
        assertThat(redis.opsForSet().isMember("doctorBalanceOperateSyncSet", "ORD-2")).isFalse();
        assertThat(postJson("/updateDoctorBalance", Map.of("doctorId", 399, "updateAmount", 1)).getString("errCode"))
                .isEqualTo("900268");
    }

    @Test
    void setsABalanceAndAddsToOne() throws Exception {
        // This endpoint adds to the balance: 0.00 + 7 = 7.00.
        assertThat(postJson("/updateDoctorBalance", Map.of("doctorId", 302, "updateAmount", 7)).getString("code")).isEqualTo("1");
        assertThat(balance(302)).isEqualByComparingTo("7.00");
        // The profile endpoint sets the balance instead of adding: doctor 301 goes from 10.00 to
        // 88.00, and one log row carries 88 as the new balance.
        assertThat(postJson("/doctor/updateDoctorBalance", Map.of("doctorId", 301, "balance", 88)).getString("data"))
                .isEqualTo("修改成功");
        assertThat(balance(301)).isEqualByComparingTo("88.00");
        assertThat(logs(301, "88")).isEqualTo(1);
        // A request without balance is rejected with errCode 900272.
        assertThat(postJson("/doctor/updateDoctorBalance", Map.of("doctorId", 301)).getString("errCode")).isEqualTo("900272");
    }
}
