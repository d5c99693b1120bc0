/*
 * Doctor id and name with head portrait, user id, account number and imAccount, all as strings.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class ImInfosRes {
    private String doctorId;

    private String doctorName;

    private String headPortrait;

    private String userId;

    private String accountNo;

    private String imAccount;
}
