package com.garretro.doctor.pojo.entity;

import java.util.Date;
import lombok.Data;

@Data
public class OrganizationEntity {
    private String organName;

    private String appCode;

    private String organCode;

    private Integer id;

    private Integer evalDisplay;

    private Integer relOrganId;

    private Date createTime;

    private Date updateTime;

    private Integer status;

    private String introduction;

    private String levelName;

    private String address;

    private String telphone;

    private String website;

    private String logo;

    private String longitude;

    private String latitude;
    private String organAddress;

    private String organCategory;

    private String categoryName;

    private String calligraphyName;

    private String organBackground;

    private String organLabel;

    private String organOnOff;

    private String province;

    private String city;

    private String district;

    private String level;
}
