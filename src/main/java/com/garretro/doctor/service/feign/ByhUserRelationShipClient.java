/*
 * Binds the shared user relationship API contract to doctoruser-service as a Feign client.
 */
package com.garretro.doctor.service.feign;

import com.garretro.api.UserRelationShipApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "doctoruser-service")
public interface ByhUserRelationShipClient extends UserRelationShipApi {

}
