/*
 * Query parameters for the management side's paged doctor search, filtered by organisation,
 * department, focus type and search text; Lombok generates accessors.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("管理端查询医生入参")
@Data
public class ManagerRelationReqVo {
    @ApiModelProperty("机构id")
    private Long organId;
    @ApiModelProperty("医院科室id")
    private Long deptId;
    @ApiModelProperty("关注类型")
    private Byte focusType;
    @ApiModelProperty("搜索字段")
    private String searchParam;
    @ApiModelProperty(value = "医疗平台code",required = true)
    private String appCode;
    /**
     * pageNum and pageSize are primitive ints, so an omitted value becomes 0 rather than null.
     */
    @ApiModelProperty(value = "当前页码",required = true)
    private int pageNum;
    @ApiModelProperty(value = "每页数据量",required = true)
    private int pageSize;
    @ApiModelProperty(value = "状态",hidden = true)
    private Byte status;
}
