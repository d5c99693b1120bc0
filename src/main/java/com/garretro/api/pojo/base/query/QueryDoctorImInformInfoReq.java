/*
 * Request body holding a list of doctor ids as strings.
 */
package com.garretro.api.pojo.base.query;

import java.util.List;
import lombok.Data;

@Data
public class QueryDoctorImInformInfoReq {
    private List<String> doctorIds;
}
