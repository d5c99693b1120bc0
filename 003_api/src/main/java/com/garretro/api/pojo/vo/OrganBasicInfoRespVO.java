package com.garretro.api.pojo.vo;

import java.util.Objects;
import lombok.Data;

@Data
public class OrganBasicInfoRespVO {
    private String province;

    private String city;

    private String district;

    

    

    
    private String provinceName;

    private String cityName;

    private String districtName;
}
