package com.elrivia.basedata.api.dto;

import java.time.LocalDate;
import lombok.Data;

@Data
public class DoctorInfoCheckDTO {
    private String credNo;

    private String headPortrait;

    private LocalDate doctorworkDate;

    private String badgeUrl;
}
