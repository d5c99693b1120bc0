/*
 * Titled section holding a list of patient report log entities as they are.
 */
package com.garretro.doctor.pojo.vo;

import com.garretro.doctor.pojo.entity.DocPatientReportLogEntity;
import java.util.List;
import lombok.Data;

@Data
public class DocPatientReportLogRepVo {
    private String title;

    private List<DocPatientReportLogEntity> docPatientReportLogEntityList;
}
