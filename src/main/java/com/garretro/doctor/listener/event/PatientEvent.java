/*
 * Event payload naming a target doctor id and app code.
 */
package com.garretro.doctor.listener.event;

import lombok.Data;

/**
 * 给医生推送消息的事件
 */
@Data
public class PatientEvent {
    private Long doctorId;

    private String appCode;
}
