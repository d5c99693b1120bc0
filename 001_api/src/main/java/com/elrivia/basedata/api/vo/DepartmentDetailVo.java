package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DepartmentDetailVo {
    private String stdFirstDeptName;

    private String stdSecondDeptName;
}
