/*
 * One doctor row with profession, portrait and department name, plus a list of workplace entries,
 * each a WorkplacesInfoIdVO.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class SittingDeptConfigRespVO {
    private Long doctorId;

    private String doctorName;

    private String profession;

    private String headPortrait;

    private String hospitalDeptName;

    private List<WorkplacesInfoIdVO> workplacesInfoIdVOList;
}
