/*
 * Reads and writes configuration documents in MongoDB through one injected MongoTemplate. The
 * map-based read and insert target the bd_configuration collection by name. The entity overload
 * goes through save, which writes to the collection mapped for that entity type and replaces a
 * stored document with the same id.
 */
package com.garretro.doctor.service.impl;

import com.garretro.doctor.pojo.entity.BDConfigurationEntity;
import com.garretro.doctor.service.ConfigurationService;
import com.tormeria.framework.response.BaseResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class ConfigurationServiceImpl implements ConfigurationService {

    @Autowired
    private MongoTemplate mongoTemplate;

    public void insert(BDConfigurationEntity bdConfigurationEntity) {
        mongoTemplate.save(bdConfigurationEntity);
    }

    @Override
    public BaseResponse<Map<String, Object>> findByCondition(Map<String, String> map) {
        Query query = new Query();
        // Each map entry becomes an equality condition on that field, and all conditions must
        // match together; an empty map gives an unfiltered query.
        map.forEach((key, value) -> {
            Criteria criteria = Criteria.where(key).is(value);
            query.addCriteria(criteria);
        });
        // findOne yields the first matching document or null, and that value is passed to success
        // as it is.
        LinkedHashMap one = mongoTemplate.findOne(query, LinkedHashMap.class, "bd_configuration");
        return BaseResponse.success(one);
    }

    @Override
    public void insert(Map<String, Object> map) {
        mongoTemplate.insert(map, "bd_configuration");
    }
}
