/*
 * Reads organization configuration rows through MyBatis, either one by hospital id or all rows for
 * a partner id.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.base.entity.OrganizationConfigEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrganizationConfigMapper {

    OrganizationConfigEntity selectByHosId(String hospitalId);

    List<OrganizationConfigEntity> selectByPartnerId(String partnerId);

}
