package com.elrivia.basedata.api.dto;

import lombok.Data;

@Data
public class UserEvaluationDTO {
    private Integer pageNum;

    private Integer pageSize;
}
