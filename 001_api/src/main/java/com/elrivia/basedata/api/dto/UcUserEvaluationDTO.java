package com.elrivia.basedata.api.dto;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class UcUserEvaluationDTO {
    private Long organId;

    private Integer evalType;

    private List<Map<String, Object>> teamEvaluationMemberDTOList;
}
