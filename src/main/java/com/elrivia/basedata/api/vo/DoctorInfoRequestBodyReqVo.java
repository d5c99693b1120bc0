/*
 * Request body holding doctor ids; Lombok @Data generates its accessors and equality.
 */
package com.elrivia.basedata.api.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 根据医生ID集合获取医生信息的入参
 */
@Data
public class DoctorInfoRequestBodyReqVo {

    @ApiModelProperty("医生id集合")
    private List<String> doctorIds;
}
