/*
 * SMS event payload; the all-args constructor takes doctorName, appCode, phone and templateCode in
 * that field order.
 */
package com.garretro.doctor.listener.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 给患者发短信的事件
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SmsPatientEvent {
    private String doctorName;

    private String appCode;

    private String phone;

    private String templateCode;
}
