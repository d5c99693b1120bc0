/*
 * Supplies the OrganizationClient that Feign falls back to when a call to cloud-doctor-basedata
 * fails; both methods log the failure cause and return the same error BaseResponse rather than
 * throwing.
 */
package com.garretro.doctor.client.fallback;

import com.elrivia.basedata.api.vo.HospitalModel;
import com.elrivia.basedata.api.vo.OrganInfoReqVO;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.doctor.client.OrganizationClient;
import com.tormeria.framework.response.BaseResponse;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OrganizationFallback implements FallbackFactory<OrganizationClient> {

    private static final Logger log = LoggerFactory.getLogger(OrganizationFallback.class);

    @Override
    public OrganizationClient create(Throwable throwable) {
        String erroMsg = throwable == null ? "" : throwable.getLocalizedMessage();
        // The cause is logged here once per created fallback and again inside each method, so one
        // failed call can log it twice.
        log.info("失败原因: {}",erroMsg);
        return new OrganizationClient() {

            @Override
            public BaseResponse<String> syncHomePage(HospitalModel model) {
                log.info("失败原因: "+erroMsg);
                return BaseResponse.error("feign服务调用异常");
            }

            @Override
            public BaseResponse<List<OrganInfoReqVO>> selectOrganList(ListOrganDTO organConfigReqVO) {
                // No list is returned, so callers must check the response status before reading
                // its data.
                log.info("失败原因: "+erroMsg);
                return BaseResponse.error("feign服务调用异常");
            }
        };
    }
}
