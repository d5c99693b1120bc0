/*
 * Bundles a page of patient evaluations, label and grade chart data, and comment counts by
 * visibility and rating into one response; Lombok generates accessors and a builder, and Swagger
 * annotations document the fields.
 */
package com.garretro.doctor.pojo.vo;

import com.elrivia.basedata.api.vo.UcUserEvaluationVO;
import com.github.pagehelper.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@Builder
@Data
@ApiModel("患者评价返回结果")
public class EvaluationRspVO {

    /**
     * PageHelper's Page is a list that also carries paging totals and page numbers.
     */
    @ApiModelProperty("患者评价信息")
    private Page<UcUserEvaluationVO> evaluationList;

    @ApiModelProperty("患者评价标签图表数据")
    private List<GraphDataVO> labelGraph;

    @ApiModelProperty("患者评价等级图表数据")
    private List<GraphDataVO> gradeGraph;

    @ApiModelProperty("总评论数")
    private Long totalNum;

    @ApiModelProperty("显示评论数")
    private Long displayNum;

    @ApiModelProperty("隐藏评论数")
    private Long unDisplayNum;

    @ApiModelProperty("好评数")
    private Long goodNum;

    @ApiModelProperty("好评数")
    private Long middleNum;

    @ApiModelProperty("好评数")
    private Long badNum;



}
