/*
 * Holds filter criteria for querying patient evaluations, with paging fields inherited from
 * PageDTO; when the object is validated, a null or empty appCode or servCode is rejected.
 */
package com.elrivia.basedata.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 评价实体类
 */
@Data
public class PatientEvaluationDTO extends PageDTO{


    @ApiModelProperty("appCode")
    @NotEmpty(message = "平台Code不能为空")
    private String appCode;

    @ApiModelProperty("医院id集合")
    private List<String> organIds;

    /**
     * Score and display keep numeric codes as strings, so callers pass values like "0" rather than
     * integers.
     */
    @ApiModelProperty("评级：0好评、1中评、2差评")
    private String score;

    @ApiModelProperty("是否显示，1：显示，0：隐藏")
    private String display;

    @ApiModelProperty("服务编码")
    @NotEmpty(message = "服务编码不能为空")
    private String servCode;

    @ApiModelProperty("评价开始时间")
    private String startTime;


    @ApiModelProperty("评价结束时间")
    private String endTime;

    @ApiModelProperty("用户、医生搜索关键字")
    private String searchName;



}
