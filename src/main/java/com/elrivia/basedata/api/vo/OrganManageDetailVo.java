/*
 * Extends the same-named organisation detail view from another package with three Integer counts;
 * equality includes the inherited fields.
 */
package com.elrivia.basedata.api.vo;

import com.garretro.api.pojo.vo.OrganManageDetailVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrganManageDetailVo extends OrganManageDetailVO {
    private Integer unauditedDoctorNumber;

    private Integer openingServiceNumber;
    private Integer doctorNumber;
}
