/*
 * Contract for configuration records: two insert forms and one map-based lookup. Callers of insert
 * receive no result.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.pojo.entity.BDConfigurationEntity;
import com.garretro.doctor.service.ConfigurationService;
import com.tormeria.framework.response.BaseResponse;
import java.util.Map;

public interface ConfigurationService {

    /**
     * insert has two overloads, one for the entity and one for Map<String, Object>. Java chooses
     * between them by the argument's static type. A bare null literal fits both, so it does not
     * compile without a cast.
     */
    void insert(BDConfigurationEntity bdConfigurationEntity);

    /**
     * The condition map holds String values, while the Map insert overload takes Object values.
     */
    BaseResponse<Map<String, Object>> findByCondition(Map<String, String> map);

    void insert(Map<String, Object> map);
}
