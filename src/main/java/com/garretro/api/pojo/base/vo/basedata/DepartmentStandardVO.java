/*
 * Declares no fields, so instances carry no data.
 */
package com.garretro.api.pojo.base.vo.basedata;

import lombok.Data;

@Data
public class DepartmentStandardVO {
}
