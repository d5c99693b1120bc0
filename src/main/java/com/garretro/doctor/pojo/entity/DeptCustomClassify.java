/*
 * Department classification row; initDefaultClassify sets status, viewId and whetherModified on
 * this instance and returns it, leaving id, organId, classifyName and classifyCode to the caller.
 */
package com.garretro.doctor.pojo.entity;

import com.garretro.doctor.enums.WhetherModifiedEnum;
import com.tormeria.framework.utils.UUIDUtils;
import lombok.Data;

@Data
public class DeptCustomClassify {
    /** dept_custom_classify.id (generated) */
    private Long id;

    private Integer status;

    private String viewId;

    private Long organId;

    private String classifyName;
    private Integer whetherModified;

    private String classifyCode;

    /**
     * 机构默认科室分类：启用、不可编辑
     */
    public DeptCustomClassify initDefaultClassify() {
        this.status = 1;
        this.viewId = UUIDUtils.getUUID();
        this.whetherModified = WhetherModifiedEnum.CAN_NOT_MODIFIED.getValue();
        // Returning the same instance lets a caller create and initialise in one expression;
        // fields set before the call, other than the three above, are kept.
        return this;
    }
}
