package com.garretro.api.pojo.base.vo.standardept;

import lombok.Data;

@Data
public class StandardDeptVO {
    private String displayName;
}
