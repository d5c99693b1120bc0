/*
 * One appeal's details, with times as strings, status, reply, handler and content, plus its remark
 * entries as a nested DocAppealRemarkVo list.
 */
package com.garretro.api.pojo.base.vo;

import java.util.List;
import lombok.Data;

@Data
public class AppealDetailVO {
    private String appealId;

    private Integer status;

    private String appealTime;

    private String processTime;

    private String reply;

    private String processUser;

    private String content;

    private String appealName;

    private List<DocAppealRemarkVo> remark;
}
