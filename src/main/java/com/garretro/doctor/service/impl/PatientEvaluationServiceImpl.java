/*
 * Builds the patient-evaluation screen for one query by combining three mapper calls on the same
 * DTO. A paged evaluation list comes first, then an unpaged statistics list that yields display
 * counts, per-tag counts and the grade graph, and then a whole-set list that yields the good,
 * middle and bad totals. All figures go into one EvaluationRspVO wrapped in a success response.
 * PageHelper must be started immediately before listEvaluation so that only that query is paged.
 */
package com.garretro.doctor.service.impl;

import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.elrivia.basedata.api.vo.UcUserEvaluationVO;
import com.garretro.doctor.mapper.UcUserEvaluationMapper;
import com.garretro.doctor.pojo.vo.EvaluationRspVO;
import com.garretro.doctor.pojo.vo.GraphDataVO;
import com.garretro.doctor.service.PatientEvaluationService;
import com.tormeria.framework.response.BaseResponse;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PatientEvaluationServiceImpl implements PatientEvaluationService {

    private static final Logger log = LoggerFactory.getLogger(PatientEvaluationServiceImpl.class);

    @Autowired
    private UcUserEvaluationMapper ucUserEvaluationMapper;

    /**
     * Display flags are compared with equals against the boxed Byte from each VO, so 1 means shown
     * and 0 means hidden.
     */
    private final Byte disPlayStatus = 1;
    private final Byte noDisPlayStatus = 0;

    /**
     * These strings are the point names of the gradeGraph entries built below.
     */
    private static final String GOOD = "好评率";
    private static final String MIDDLE = "中评率";
    private static final String BAD = "差评率";

    @Override
    public BaseResponse<EvaluationRspVO> listEvaluation(PatientEvaluationDTO dto) {
        //1.分页查询评价列表信息
        PageHelper.startPage(dto.getPageNum(), dto.getPageSize());
        // PageHelper pages only the first query after startPage, so countEvaluation and
        // countTotalEvaluation below return full, unpaged lists; getTotal is the count of all
        // matching rows, not of this page.
        Page<UcUserEvaluationVO> pageResult= ucUserEvaluationMapper.listEvaluation(dto);
        Long totalNum = pageResult.getTotal();
        //2.统计评价信息
        List<UcUserEvaluationVO> statisticsList = ucUserEvaluationMapper.countEvaluation(dto);
        Long displayNum = 0L;
        Long unDisplayNum = 0L;
        Long goodNum = 0L;
        Long middleNum = 0L;
        Long badNum = 0L;
        if (!CollectionUtils.isEmpty(statisticsList)) {
            // A row whose display is neither 1 nor 0 is counted in neither displayNum nor
            // unDisplayNum.
            displayNum =  statisticsList.stream().filter(x -> x.getDisplay().equals(disPlayStatus)).count();
            unDisplayNum =  statisticsList.stream().filter(x -> x.getDisplay().equals(noDisPlayStatus)).count();
            // Scores are bucketed 4–5 good, 3 middle, 1–2 bad; for example scores [5,3,1,4] give
            // good 2, middle 1, bad 1, and a score outside 1–5 lands in no bucket.
            goodNum = statisticsList.stream().filter(x -> x.getDoctorScore() >= 4 && x.getDoctorScore() <= 5).count();
            middleNum = statisticsList.stream().filter(x -> x.getDoctorScore() == 3).count();
            badNum = statisticsList.stream().filter(x -> x.getDoctorScore() >= 1 && x.getDoctorScore() <= 2).count();
        }
        //3.统计评价标签、评价率信息
        List<String> tagList = new ArrayList<>();
        // Tag names are a comma-joined string per row; "a,,b" splits into "a", "" and "b", and the
        // empty piece is dropped by the next filter.
        statisticsList.stream().map(UcUserEvaluationVO::getTagsName).forEach(tags -> tagList.addAll(Stream.of(tags.split(",")).collect(Collectors.toList())));
        // Grouping by the tag itself and then taking each group's size counts occurrences, so
        // ["a","b","a"] gives a=2 and b=1; the map is unordered, so labelGraph order is not fixed.
        Map<String, List<String>> labelMap = tagList.stream().filter(x -> !x.equals("")).collect(Collectors.groupingBy(x -> {
            return x;
        }));
        List<GraphDataVO> labelGraph = new ArrayList<>(labelMap.size());
        for (Map.Entry<String, List<String>> entry : labelMap.entrySet()) {
            GraphDataVO graphDataVO = new GraphDataVO(entry.getKey(), (long)entry.getValue().size());
            labelGraph.add(graphDataVO);
        }
        // The grade graph uses counts from countEvaluation, while the goodNum, middleNum and
        // badNum fields of the response come from countTotalEvaluation.
        List<GraphDataVO> gradeGraph = Arrays.asList(
                new GraphDataVO(GOOD, goodNum),
                new GraphDataVO(MIDDLE, middleNum),
                new GraphDataVO(BAD, badNum));

        //4.统计所有评价信息
        List<UcUserEvaluationVO> totalStatisticsList = ucUserEvaluationMapper.countTotalEvaluation(dto);
        Long totalGoodNum = 0L;
        Long totalMiddleNum = 0L;
        Long totalBadNum = 0L;
        if (!CollectionUtils.isEmpty(totalStatisticsList)) {
            totalGoodNum = totalStatisticsList.stream().filter(x -> x.getDoctorScore() >= 4 && x.getDoctorScore() <= 5).count();
            totalMiddleNum = totalStatisticsList.stream().filter(x -> x.getDoctorScore() == 3).count();
            totalBadNum = totalStatisticsList.stream().filter(x -> x.getDoctorScore() >= 1 && x.getDoctorScore() <= 2).count();
        }
        EvaluationRspVO evaluationRspVO = EvaluationRspVO.builder()
                .evaluationList(pageResult)
                .totalNum(totalNum)
                .displayNum(displayNum)
                .unDisplayNum(unDisplayNum)
                .goodNum(totalGoodNum)
                .middleNum(totalMiddleNum)
                .badNum(totalBadNum)
                .labelGraph(labelGraph)
                .gradeGraph(gradeGraph)
                .build();
        return BaseResponse.success(evaluationRspVO);
    }
}
