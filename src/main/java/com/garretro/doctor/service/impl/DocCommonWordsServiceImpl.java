/*
 * Keeps a doctor's stock reply phrases in a table through a mapper. Saving inserts or updates
 * depending on whether an id is set, and deleting goes by id. Reading first asks the mapper for
 * the doctor's init count and, when it is zero, seeds three default phrases before returning the
 * stored list.
 */
package com.garretro.doctor.service.impl;

import com.garretro.doctor.mapper.DocCommonWordsMapper;
import com.garretro.doctor.pojo.vo.DocCommonWordsVO;
import com.garretro.doctor.service.DocCommonWordsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * (DocCommonWords)表服务实现类
 */
@Service
public class DocCommonWordsServiceImpl implements DocCommonWordsService {

    private static final Logger log = LoggerFactory.getLogger(DocCommonWordsServiceImpl.class);

    /**
     * Default phrases, seeded in this order by queryByDoctorId.
     */
    String[] initCommonWords = new String[]{
            "您好，我正在忙，请尽量具体描述您的症状及问题，以便于随后诊断！",
            "您是否愿意接收语音回访？",
            "感谢咨询，祝您身体健康！"};

    @Resource
    private DocCommonWordsMapper docCommonWordsMapper;


    @Override
    public DocCommonWordsVO saveCommonWords(DocCommonWordsVO docCommonWordsVO) {

        // A null id marks a new row; any other id overwrites the row with that primary key.
        if (Objects.isNull(docCommonWordsVO.getXId())){
            docCommonWordsMapper.insert(docCommonWordsVO);
        }else {
            docCommonWordsMapper.updateByPrimaryKey(docCommonWordsVO);
        }
        return docCommonWordsVO;
    }

    @Override
    public void deleteCommonWords(Long id) {
        docCommonWordsMapper.deleteById(id);
    }

    @Override
    public List<DocCommonWordsVO> queryByDoctorId(String doctorId) {
        Integer initCount = docCommonWordsMapper.queryIsInitByDoctorId(doctorId);
        // The mapper must return a non-null count, because unboxing null here throws
        // NullPointerException.
        if (initCount ==0){
            // 查询结果为0，则给医生初始化一些常用语
            log.info("执行医生id{}的常用语初始化",doctorId);

            List<DocCommonWordsVO> docCommonWordsVOList = new ArrayList<>();

            for (String words :  initCommonWords){
                DocCommonWordsVO docCommonWordsVO = new DocCommonWordsVO();
                docCommonWordsVO.setDoctorId(doctorId);
                docCommonWordsVO.setCommonWords(words);
                docCommonWordsVOList.add(docCommonWordsVO);
            }

            // One batch insert of all defaults, so the read below already returns them.
            docCommonWordsMapper.batchInsert(docCommonWordsVOList);
        }
       return docCommonWordsMapper.queryByDoctorId(doctorId);
    }
}
