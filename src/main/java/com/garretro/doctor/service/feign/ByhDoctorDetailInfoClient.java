/*
 * Binds the shared doctor detail API contract to doctoruser-service as a Feign client.
 */
package com.garretro.doctor.service.feign;

import com.garretro.api.DoctorDetailInfoApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "doctoruser-service")
public interface ByhDoctorDetailInfoClient extends DoctorDetailInfoApi {
}
