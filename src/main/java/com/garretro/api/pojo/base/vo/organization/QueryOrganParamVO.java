/*
 * Request with one Long organization id.
 */
package com.garretro.api.pojo.base.vo.organization;

import lombok.Data;

@Data
public class QueryOrganParamVO {
    private Long organId;
}
