package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorTeamMemberInfoVO {
    private Long doctorId;

    private String doctorName;

    private Integer labelId;

    private Boolean isPermissions;

    private String headPortrait;
    private String profession;
    private String labelName;
}
