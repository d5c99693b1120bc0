/*
 * Looks up one record through DoctorVideoMapper by app code and search parameter, and returns it
 * wrapped in a success response.
 */
package com.garretro.doctor.service.impl;

import com.elrivia.basedata.api.vo.DoctorVideoResVO;
import com.garretro.doctor.mapper.DoctorVideoMapper;
import com.garretro.doctor.service.DoctorVideoService;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 视频质询设置service 实现类
 * </p>
 */
@Service
public class DoctorVideoServiceImpl implements DoctorVideoService {
    @Autowired
    private DoctorVideoMapper doctorVideoMapper;

    @Override
    public BaseResponse<Object> detail(String appCode, String searchParam) {
        DoctorVideoResVO doctorVideoResVO = doctorVideoMapper.selectOne(appCode, searchParam);
        // A missing record reaches the caller as a success response carrying null, because this
        // method never produces an error response.
        return BaseResponse.success(doctorVideoResVO);
    }
}
