/*
 * Input to updateRelationGroup: the Long ids of a relation and a target group.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class RelationGroupReqVo {
    private Long relationId;

    private Long groupId;
}
