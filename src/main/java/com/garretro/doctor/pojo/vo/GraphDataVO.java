/*
 * Chart data point: a text name with a Long count, built empty or with both values at once.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("图表数据")
public class GraphDataVO {

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("数量")
    private Long value;
}
