/*
 * Request for saving a hospital's famous-doctor list in one call, with both the doctors to add and
 * the ids to remove. Only organId carries a not-null check.
 */
package com.garretro.doctor.pojo.vo;

import com.elrivia.basedata.api.annotation.validate.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("名医榜操作保存入参类")
public class SaveFamousDoctorOperationReqVo {

    @ApiModelProperty("医院ID")
    @NotNull(message = "医院ID不能为空")
    private Long organId;

    @ApiModelProperty("要添加的医生信息")
    private List<DocFamousDoctorReqVo> saveDocFamousDoctorReqVoList;

    @ApiModelProperty("要删除的医生集合")
    private List<Long> deleteDocFamousDoctorIdList;
}
