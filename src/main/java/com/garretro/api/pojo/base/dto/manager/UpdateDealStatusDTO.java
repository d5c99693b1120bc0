/*
 * Carries a status change: the reply, deal explanation and deal user, the admissionId, an Integer
 * status and a java.util.Date updateTime.
 */
package com.garretro.api.pojo.base.dto.manager;

import java.util.Date;
import lombok.Data;

@Data
public class UpdateDealStatusDTO {
    private String reply;

    private Date updateTime;

    private String admissionId;

    private String dealExplain;

    private String dealUser;
    private Integer status;
}
