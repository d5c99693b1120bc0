/*
 * Fieldless @Data type, so instances carry no state and Lombok generates no accessors.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class QueryOrganNameVO {
}
