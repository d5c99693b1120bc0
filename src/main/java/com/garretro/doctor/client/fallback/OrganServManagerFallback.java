/*
 * Builds the replacement OrganServManagerClient that Feign uses when the paged organ-service query
 * fails, so the failure comes back as an error BaseResponse with its cause logged.
 */
package com.garretro.doctor.client.fallback;

import com.elrivia.basedata.api.vo.OrganServicePageReqVO;
import com.elrivia.basedata.api.vo.OrganServicePageResqVO;
import com.garretro.doctor.client.OrganServManagerClient;
import com.tormeria.framework.response.BaseResponse;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OrganServManagerFallback  implements FallbackFactory<OrganServManagerClient> {
    private static final Logger log = LoggerFactory.getLogger(OrganServManagerFallback.class);
    @Override
    public OrganServManagerClient create(Throwable throwable) {
        // A null throwable yields an empty message, so the logging below never dereferences null;
        // the message is captured once and shared by the returned client.
        String erroMsg = throwable == null ? "" : throwable.getLocalizedMessage();
        return new OrganServManagerClient() {

            @Override
            public BaseResponse<OrganServicePageResqVO> getOrganServiceInfoIteration(OrganServicePageReqVO organId) {
                log.info("失败原因: {}",erroMsg);
                return BaseResponse.error("feign服务调用异常");
            }
        };
    }
}
