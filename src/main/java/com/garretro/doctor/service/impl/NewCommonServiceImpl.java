/*
 * Fetches a doctor's detail view by login doctor id with a single DoctorMapper query and returns
 * it as is, without a response wrapper.
 */
package com.garretro.doctor.service.impl;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.service.NewCommonService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * @Description 通用相关api service
 */
@Service
public class NewCommonServiceImpl implements NewCommonService {

    @Autowired
    private DoctorMapper doctorMapper;

    @Override
    public DoctorDetailsInfoVO accessPersonalInfo(Integer loginDoctorId) {
        //查询医生信息
        DoctorDetailsInfoVO detailsInfoVO =  doctorMapper.queryDoctorDetailsInfo(loginDoctorId);
        return detailsInfoVO;
    }
}
