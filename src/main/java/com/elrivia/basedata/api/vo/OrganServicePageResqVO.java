/*
 * Wraps a page of organisation services with a separate Long count kept outside the page.
 */
package com.elrivia.basedata.api.vo;

import com.tormeria.framework.page.PageResult;
import lombok.Data;

@Data
public class OrganServicePageResqVO {
    private PageResult<OrganServiceIterationVo> pageResult;

    private Long openServNum;
}
