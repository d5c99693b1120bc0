/*
 * Bundles one PageResult of unknown element type with two nullable Integer counts.
 */
package com.garretro.api.pojo.vo;

import com.tormeria.framework.page.PageResult;
import lombok.Data;

@Data
public class BeanRespVO {
    private PageResult<?> hospitalPage;

    private Integer lowerLineNumber;

    private Integer upLineNumber;
}
