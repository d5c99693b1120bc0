package com.garretro.api.pojo.base.vo;

import java.util.Date;
import lombok.Data;

@Data
public class OrganizationEntity {
    private Date createTime;

    private Date updateTime;

    private Integer status;

    private Long id;
    private String level;

    private String organCategory;

    private String categoryName;

    private String province;

    private String city;

    private String organAddress;

    private String district;
}
