/*
 * Spring Boot entry point that starts the doctor service with Feign clients scanned from the
 * service.feign package, MyBatis mappers from the mapper package, Spring caching enabled and
 * @Async methods run on a separate executor.
 */
package com.garretro.doctor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 医生基础数据服务
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.garretro.doctor.service.feign")
@MapperScan("com.garretro.doctor.mapper")
@EnableCaching
@EnableAsync
public class DoctorApplication {

    public static void main(String[] args) {
        SpringApplication.run(DoctorApplication.class, args);
    }
}
