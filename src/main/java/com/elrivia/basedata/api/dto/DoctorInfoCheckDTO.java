/*
 * Doctor profile fields checked by ValidPropertyUtil: the three strings must be non-blank and the
 * work date non-null, and all failures are reported in one message.
 */
package com.elrivia.basedata.api.dto;

import com.elrivia.basedata.api.annotation.validate.NotEmpty;
import com.elrivia.basedata.api.annotation.validate.NotNull;
import java.time.LocalDate;
import lombok.Data;

@Data
public class DoctorInfoCheckDTO {
    @NotEmpty
    private String credNo;

    @NotEmpty
    private String headPortrait;

    @NotNull
    private LocalDate doctorworkDate;

    @NotEmpty
    private String badgeUrl;
}
