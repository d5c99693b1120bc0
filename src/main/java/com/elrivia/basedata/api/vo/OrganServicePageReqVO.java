/*
 * Paged request for one organisation's services: organisation id, page number and page size.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class OrganServicePageReqVO {
    private Long organId;

    private Integer pageNum;

    private Integer pageSize;
}
