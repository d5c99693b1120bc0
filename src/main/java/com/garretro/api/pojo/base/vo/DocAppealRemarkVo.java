/*
 * A single remark on an appeal: its times, status, text and author.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DocAppealRemarkVo {
    private String appealTime;

    private String processTime;

    private Integer status;

    private String remark;

    private String remarkUser;
}
