package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class SaveOrganInCloudDTO {
    private String address;

    private String telephone;

    private String thirdCategory;

    private String thirdCategoryName;

    private String appCode;
}
