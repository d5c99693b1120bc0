/*
 * Exposes HTTP endpoints under /commonWords to save, delete and list a doctor's common phrases.
 * Each handler forwards its input to DocCommonWordsService and wraps the result in
 * BaseResponse.success. The controller keeps no state beyond the injected service.
 */
package com.garretro.doctor.controller;

import com.garretro.doctor.pojo.vo.DocCommonWordsVO;
import com.garretro.doctor.service.DocCommonWordsService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 医生常用语
 */
@RestController
@Api(tags = "医生常用语")
@RequestMapping("/commonWords")
public class DocCommonWordsController{

    /**
     * Spring sets this package-private field by field injection before any request is handled.
     */
    @Autowired
    DocCommonWordsService docCommonWordsService;

    /**
     * 保存常用语
     */
    @PostMapping("/saveCommonWords")
    @ApiOperation(value = "保存常用语", notes = "保存常用语")
    public BaseResponse<DocCommonWordsVO> saveCommonWords( @Validated @RequestBody DocCommonWordsVO docCommonWordsVO){
        // @Validated runs bean validation on the body before this line, so constraint failures
        // never reach the service.
        return BaseResponse.success(docCommonWordsService.saveCommonWords(docCommonWordsVO));
    }

    /**
     * 删除常用语
     */
    @GetMapping("/deleteCommonWords")
    @ApiOperation(value = "删除常用语", notes = "删除常用语")
    public BaseResponse<Object> deleteCommonWords(@RequestParam("id") Long id){
        // Deletion is a GET with the id as a query parameter, and the response carries no data.
        docCommonWordsService.deleteCommonWords(id);
        return BaseResponse.success();
    }


    /**
     * 按医生id查询
     */
    @GetMapping("/queryByDoctorId")
    @ApiOperation(value = "按医生id查询", notes = "按医生id查询")
    public BaseResponse<List<DocCommonWordsVO>> queryByDoctorId(@RequestParam("doctorId") String doctorId){
        List<DocCommonWordsVO> docCommonWordsVOList=docCommonWordsService.queryByDoctorId(doctorId);
        return BaseResponse.success(docCommonWordsVOList);
    }

}
