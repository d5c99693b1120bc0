/*
 * Request body listing group ids to sort, guarded by a project-specific NotNull annotation.
 */
package com.garretro.doctor.pojo.vo;

import com.elrivia.basedata.api.annotation.validate.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class SortRelationGroupReqVo {

    @NotNull(message = "分组ID集合不能为null")
    private List<Long> groupIdList;
}
