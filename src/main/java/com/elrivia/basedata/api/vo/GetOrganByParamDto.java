/*
 * Organisation search filters: city, service and app codes, a level and a free-text search.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class GetOrganByParamDto {
    private String cityCode;

    private String servCode;

    private String appCode;

    private String level;

    private String search;
}
