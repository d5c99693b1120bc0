/*
 * Doctor's patient group; the three public init methods fill name, default flag, sort order and
 * status 1 on this instance through initGroup and return it, leaving id, doctorId and appCode to
 * the caller.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class DocRelationGroupEntity {
    private Long id;

    private Byte status;

    private Byte isDefault;

    private String appCode;

    private Long doctorId;

    private String name;

    private Byte seq;

    /**
     * 默认分组
     */
    public DocRelationGroupEntity initDefaultGroup() {
        return initGroup("默认分组", (byte) 1, (byte) 0);
    }

    /**
     * 默认的“我的患者”分组
     */
    public DocRelationGroupEntity initDefaultMyPatientGroup() {
        return initGroup("我的患者", (byte) 1, (byte) 1);
    }

    /**
     * 默认的“关注”分组
     */
    public DocRelationGroupEntity initDefaultFocusOnGroup() {
        // Sets isDefault 2 and seq 2, while the two groups above both use isDefault 1.
        return initGroup("我的关注", (byte) 2, (byte) 2);
    }

    private DocRelationGroupEntity initGroup(String groupName, byte defaultFlag, byte order) {
        this.name = groupName;
        this.isDefault = defaultFlag;
        this.seq = order;
        this.status = 1;
        return this;
    }
}
