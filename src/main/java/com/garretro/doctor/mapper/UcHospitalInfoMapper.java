/*
 * Declares the MyBatis statements for hospital info rows: insert, lookup and update by primary
 * key, plus lookups by name or code, by name with a status string, or by app code, and full or
 * filtered hospital lists.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.dto.GetHospitalInfoDTO;
import com.garretro.api.pojo.dto.UcHospitalInfoDTO;
import com.garretro.api.pojo.vo.UcHospitalInfoVO;
import com.garretro.doctor.pojo.entity.UcHospitalInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UcHospitalInfoMapper {

    int insert(UcHospitalInfoEntity record);

    int insertSelective(UcHospitalInfoEntity record);

    UcHospitalInfoEntity selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UcHospitalInfoEntity record);

    int updateByPrimaryKey(UcHospitalInfoEntity record);

    UcHospitalInfoEntity selectByNameOrCode(GetHospitalInfoDTO getHospitalInfoDTO);

    List<UcHospitalInfoVO> selectHospitalList(@Param("dto")UcHospitalInfoDTO dto);

    List<UcHospitalInfoEntity> selectHospitalByName(@Param("hospitalName") String hospitalName,
                                                    @Param("statusArr")String statusArr);

    List<UcHospitalInfoVO> queryHospitalList();

    UcHospitalInfoEntity  queryHospitalInfo(@Param("appCode") String appCode);


}
