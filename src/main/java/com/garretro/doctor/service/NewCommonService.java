/*
 * Declares a lookup turning a doctor id into a DoctorDetailsInfoVO for passing across layers.
 */
package com.garretro.doctor.service;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;

public interface NewCommonService {


    /**
     * 表object转换成vo，应用于跨层值传递
     * @param doctorId
     * @return
     */
    DoctorDetailsInfoVO accessPersonalInfo(Integer doctorId);

}
