package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorTeamListNewReqVO {
    private Integer pageNum;

    private Integer pageSize;
}
