/*
 * Contract with one lookup that takes appCode and searchParam Strings and returns an untyped
 * Object payload.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.service.DoctorVideoService;
import com.tormeria.framework.response.BaseResponse;

public interface DoctorVideoService {

    /**
     * The payload type is Object, so callers must cast it to use it.
     */
    BaseResponse<Object> detail(String appCode, String searchParam);
}
