/*
 * Carries one doctor entry for the famous-doctor list: where the doctor sits (hospital, standard
 * first- and second-level departments, hospital department), its sort position, platform code and
 * record ID. Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.garretro.doctor.pojo.vo;

import com.elrivia.basedata.api.annotation.validate.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "名医榜医生信息入参类")
@Data
public class DocFamousDoctorReqVo {

    @ApiModelProperty(value = "医院ID")
    @NotNull(message = "医院ID不能为空")
    private Long hospitalId;


    @ApiModelProperty(value = "一级科室ID")
    @NotNull(message = "一级科室ID不能为空")
    private Long stdFirstDeptId;

    @ApiModelProperty(value = "二级科室ID")
    @NotNull(message = "二级科室ID不能为空")
    private Long stdSecondDeptId;

    @ApiModelProperty(value = "医院科室ID")
    @NotNull(message = "医院科室ID不能为空")
    private Long hospitalDeptId;

    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "医生ID不能为空")
    private Long doctorId;

    /**
     * As a Byte, sort can only hold -128 to 127, so a position such as 200 cannot be sent.
     */
    @ApiModelProperty(value = "排序")
    @NotNull(message = "排序不能为空")
    private Byte sort;

    @ApiModelProperty(value = "平台code")
    @NotNull(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty(value = "数据ID")
    @NotNull(message = "数据主键  没有就传0")
    private Long famousId;


}
