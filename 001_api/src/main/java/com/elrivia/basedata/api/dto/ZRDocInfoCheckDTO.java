package com.elrivia.basedata.api.dto;

import lombok.Data;

@Data
public class ZRDocInfoCheckDTO {
    private String credNo;

    private String badgeUrl;

    private String headPortrait;
}
