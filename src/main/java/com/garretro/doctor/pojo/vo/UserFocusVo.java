package com.garretro.doctor.pojo.vo;

import lombok.Data;

/**
 * New instances default to score "4.5" and visited 1 until a setter overrides them.
 */
@Data
public class UserFocusVo {

    //医生Id
    private Long doctorId;
    //医生姓名
    private String doctorName;
    //医生头像
    private String Portrait;
    //科室名
    private String deptName;
    //医院名
    private String organName;
    //医院ID
    private Long organId;
    //职称
    private String profession;
    //医生评分
    private String doctorScore="4.5";
    //已访问
    private Byte visited=1;

    private Byte status;


}
