package com.garretro.doctor.service;

import com.garretro.doctor.pojo.vo.DocCommonWordsVO;

import java.util.List;

/**
 * Description: 医生常用语
 */
public interface DocCommonWordsService {
    /**
     * @description:保存常用语
     * @param  commonWordsVO
     */
    DocCommonWordsVO saveCommonWords(DocCommonWordsVO commonWordsVO);

    /**
     * @description:删除常用语
     * @param  id
     */
    void deleteCommonWords(Long id);

    /**
     * @description:根据医生id查询
     * @param  doctorId
     */
    List<DocCommonWordsVO> queryByDoctorId(String doctorId);
}
