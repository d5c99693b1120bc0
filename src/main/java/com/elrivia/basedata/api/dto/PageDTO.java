/*
 * Paging input that falls back to page 1 with 10 rows when a request leaves either field unset.
 */
package com.elrivia.basedata.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PageDTO {

    @ApiModelProperty("页码")
    private Integer pageNum = 1;

    @ApiModelProperty("每页条数")
    private Integer pageSize = 10;
}
