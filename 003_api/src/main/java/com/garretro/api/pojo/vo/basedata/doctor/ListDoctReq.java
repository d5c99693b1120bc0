package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class ListDoctReq {
    public static final Integer STATUS_VALID = 1;

    private Integer status;

    private Integer pageNum;

    private Integer pageSize;
}
