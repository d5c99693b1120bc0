package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class DoctorRelationGroupRepVo {
    private Long patientCount;

    private List<DocPatientRelationRepVo> docPatientRelationRepVoList;
}
