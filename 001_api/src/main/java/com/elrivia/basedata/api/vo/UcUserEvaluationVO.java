package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class UcUserEvaluationVO {
    private String doctorId;

    private String servCode;

    private String servName;

    private Byte display;

    private Integer doctorScore;
    private String hospitalDeptId;

    private String hospitalDeptName;

    private String tagsName;
}
