/*
 * Request naming a relation group by its Long id and carrying the new group name.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class EditRelationGroupReq {
    private Long groupId;

    private String groupName;
}
