/*
 * Paged response for the management side: summary counts, the current page's RelationInfoVo rows,
 * and the total row count across all pages.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("管理端关注信息")
public class ManagerRelationVo {
    @ApiModelProperty("总计数量")
    private SummaryRelationVo summaryRelationVo;
    @ApiModelProperty("当前页数据")
    private List<RelationInfoVo> pageData;
    @ApiModelProperty("总数据条数")
    private Long total;
}
