/*
 * MyBatis mapper over DocCommonWordsVO rows: single insert, update by primary key, delete by id, a
 * batch insert bound as list, and two lookups by a String doctor id.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.vo.DocCommonWordsVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocCommonWordsMapper {

    int insert(DocCommonWordsVO docCommonWordsVO);

    int updateByPrimaryKey(DocCommonWordsVO docCommonWordsVO);

    int deleteById(@Param("id") Long id);

    Integer queryIsInitByDoctorId(@Param("doctorId") String doctorId);

    int batchInsert(@Param("list") List<DocCommonWordsVO> list);

    List<DocCommonWordsVO> queryByDoctorId(@Param("doctorId") String doctorId);
}
