/*
 * Holds pharmaceuticalIds as a single String. Lombok generates its accessors, equals and toString.
 */
package com.garretro.api.pojo.base.bo.services;

import lombok.Data;

/**
 * 医生服务配置基类
 */
@Data
public class BaseServiceBo {
    private String pharmaceuticalIds; // 审方药师id（急速开方服务）
}
