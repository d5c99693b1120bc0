/*
 * Exposes two GET endpoints that read one JSON province, city and district tree from the
 * organ_source_value table and insert into the dictionary any city or district whose code is not
 * yet stored under its parent. Both methods parse the same source into JSONValue nodes and fetch
 * existing dictionary rows per parent code through DictionaryMapper. They then compare each node's
 * value with the stored dicCode and insert missing entries one row at a time. Neither endpoint
 * returns anything; progress and totals go only to the console.
 */
package com.garretro.doctor.controller;

import com.alibaba.fastjson.JSON;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.vo.JSONValue;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import jodd.util.StringUtil;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "原始数据设置省市区数据的接口(研发自用,不要开放)")
public class ZoneDataController {

    @Resource
    JdbcTemplate jdbcTemplate;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @GetMapping("/setCityValue")
    public void setCityValue() {
        //value是省市区数据
        String sql = "select value from organ_source_value";
        // Starts empty so that a failed query falls through to the empty check below and ends the
        // call.
        String sourceValue = "";
        // queryForObject throws when the query yields no row or more than one row; the catch only
        // prints, so sourceValue keeps its empty start value.
        try {
            //找到原始数据
             sourceValue = jdbcTemplate.queryForObject(sql,String.class);
        }catch (Exception e){
            System.out.println("查询原始数据的sql执行有问题");
        }

        // isEmpty treats a null column and an empty string alike, so the method returns before
        // parsing in either case.
        if(StringUtil.isEmpty(sourceValue)){
            System.out.println("查询到的数据为空");
            return;
        }

        //原始省市区数据
        List<JSONValue> value = JSON.parseArray(sourceValue,JSONValue.class);
        int cityTotal = 0;//新数据中城市的总数
        int cityOldTotal = 0;//表中原来的总数
        int cityCount = 0;//少了多少数据

        // Each top-level node is a province whose value serves both as the lookup key and as the
        // parent code of new city rows.
        for (JSONValue province : value) {
            // A province without children gets an empty list, so the count below is zero instead
            // of a null dereference.
            if(Objects.isNull(province.getChildren())){
                province.setChildren(new ArrayList<>());
            }

            //省-市的表格数据
            List<DictionaryEntity> oldCityList = dictionaryMapper.getDictionaryByParentCode(province.getValue());
            cityOldTotal+=oldCityList.size();
            //属于该省的新市集合
            int newCityCount = province.getChildren().size();
            cityTotal+=newCityCount;
            System.out.println(province.getLabel()+"["+province.getValue()+"]"+"共有"+newCityCount+"个市");

            for (JSONValue city : province.getChildren()) {
                boolean has = false ;

                for (DictionaryEntity oldCity : oldCityList) {
                    if(city.getValue().equals(oldCity.getDicCode()))
                    {
                        has = true;
                    }
                }
                //表中原来不存在该数据,需要新增
                if(!has){
                    System.out.println(province.getLabel()+"["+province.getValue()+"]"+city.getLabel()+"["+city.getValue()+"]老数据不存在,需要执行新增");
                    DictionaryEntity newCity = new DictionaryEntity();
                    Date now = new Date();
                    // New city rows get dicType "5", the province code as parent, empty icon and
                    // remark, and one shared timestamp for create and update.
                    newCity.setDicType("5");
                    newCity.setDicName(city.getLabel());
                    newCity.setDicCode(city.getValue());
                    newCity.setParentCode(province.getValue());
                    newCity.setIconUrl("");
                    newCity.setRemark("");
                    newCity.setCreateTime(now);
                    newCity.setUpdateTime(now);
                    dictionaryMapper.insert(newCity);
                    cityCount++;
                }
            }
        }
        // cityOldTotal counts every stored row under the provinces, matched or not. Example: 7
        // source cities, 6 stored rows of which 5 match: 7, 6 and 2 are printed.
        System.out.println("新城市一共"+cityTotal+"个");
        System.out.println("现有城市一共"+cityOldTotal+"个");
        System.out.println("共添加了"+cityCount+"个城市");
    }


    @GetMapping("/setDistrictValue")
    public void setDistrictValue() {
        //value是省市区数据
        String sql = "select value from organ_source_value";
        String sourceValue = "";
        try {
            //找到原始数据
            sourceValue = jdbcTemplate.queryForObject(sql,String.class);
        }catch (Exception e){
            System.out.println("查询原始数据的sql执行有问题");
        }

        if(StringUtil.isEmpty(sourceValue)){
            System.out.println("查询到的数据为空");
            return;
        }

        //原始省市区数据
        List<JSONValue> value = JSON.parseArray(sourceValue,JSONValue.class);
        int districtTotal = 0;//新数据中县区的总数
        int districtOldTotal = 0;//表中原来的总数
        int districtCount = 0;//少了多少数据

        for (JSONValue province : value) {
            if(Objects.isNull(province.getChildren())){
                province.setChildren(new ArrayList<>());
            }
            //遍历市
            for (JSONValue city : province.getChildren()) {
                //市-县 的表格数据
                List<DictionaryEntity> oldDistrictList = dictionaryMapper.getDictionaryByParentCode(city.getValue());
                districtOldTotal+=oldDistrictList.size();

                if(Objects.isNull(city.getChildren())){
                    city.setChildren(new ArrayList<>());
                }
                for (JSONValue district : city.getChildren()) {
                    //过滤编码以01结尾的市辖区数据
                    if(!(district.getValue().endsWith("01") && "市辖区".equals(district.getLabel()))){

                        boolean has = false ;
                        // Only processed districts are counted, so skipped 市辖区 entries are
                        // excluded from the new total but any stored rows for them still count in
                        // the old total.
                        districtTotal++;
                        for (DictionaryEntity oldDistrict : oldDistrictList) {
                            if(district.getValue().equals(oldDistrict.getDicCode()))
                            {
                                has = true;
                            }
                        }
                        //表中原来不存在该数据,需要新增
                        if(!has){
                            System.out.println(city.getLabel()+"["+city.getValue()+"]"+district.getLabel()+"["+district.getValue()+"]老数据不存在,执行新增");
                            districtCount++;
                            DictionaryEntity newDistrict = new DictionaryEntity();
                            Date now = new Date();
                            // District rows get dicType "6" and take the city's source code as
                            // parent, not a code read back from the dictionary.
                            newDistrict.setDicType("6");
                            newDistrict.setDicName(district.getLabel());
                            newDistrict.setDicCode(district.getValue());
                            newDistrict.setParentCode(city.getValue());
                            newDistrict.setIconUrl("");
                            newDistrict.setRemark("");
                            newDistrict.setCreateTime(now);
                            newDistrict.setUpdateTime(now);
                            dictionaryMapper.insert(newDistrict);
                        }
                    }
                }
            }
        }
        System.out.println("新县区一共"+districtTotal+"个");
        System.out.println("现有县区一共"+districtOldTotal+"个");
        System.out.println("共缺少"+districtCount+"个县区");
    }
}
