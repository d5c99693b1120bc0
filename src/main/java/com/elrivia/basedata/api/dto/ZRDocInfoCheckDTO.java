/*
 * Like DoctorInfoCheckDTO without the work date: three strings that ValidPropertyUtil requires to
 * be non-blank.
 */
package com.elrivia.basedata.api.dto;

import com.elrivia.basedata.api.annotation.validate.NotEmpty;
import lombok.Data;

@Data
public class ZRDocInfoCheckDTO {
    @NotEmpty
    private String credNo;

    @NotEmpty
    private String badgeUrl;

    @NotEmpty
    private String headPortrait;
}
