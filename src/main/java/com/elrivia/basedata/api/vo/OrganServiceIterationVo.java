/*
 * One organisation service with status, settlement, a price and split ratios as BigDecimal.
 * childService holds further instances of this class, so a service can carry a tree of
 * sub-services of any depth.
 */
package com.elrivia.basedata.api.vo;

import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class OrganServiceIterationVo {
    private Long organId;

    private String serviceCode;

    private String serviceName;

    private Integer status;

    private Integer settlement;

    private BigDecimal deptPrice;

    private Long serviceId;

    private BigDecimal organRatio;

    private BigDecimal platFormRatio;

    private List<OrganServiceIterationVo> childService;
    private String displayId;

    private String parentCode;
}
