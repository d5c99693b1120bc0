package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class SittingDeptConfigRespVO {
    private Long doctorId;

    private List<WorkplacesInfoIdVO> workplacesInfoIdVOList;
}
