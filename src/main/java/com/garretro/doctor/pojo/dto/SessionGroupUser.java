package com.garretro.doctor.pojo.dto;

import lombok.Data;

/**
 * The chat session between a patient and a doctor, as the node's createSession answers it.
 */
@Data
public class SessionGroupUser {
    /**
     * Every id here is a String, though doctorId is a Long in the entity classes.
     */
    private String sessionId;

    private String groupId;

    private String groupName;

    private String doctorId;

    private String doctorUserId;

    private String patientId;

    private String appCode;

    /** true when the session was made by this call, false when it already existed */
    private Boolean newSession;
}
