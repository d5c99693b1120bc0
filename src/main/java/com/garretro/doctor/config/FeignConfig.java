package com.garretro.doctor.config;

import feign.Contract;
import feign.MethodMetadata;

import org.springframework.cloud.openfeign.support.SpringMvcContract;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The Feign clients extend API contracts that carry a type-level @RequestMapping (e.g. UserRelationShipApi
 * "/relation"); that prefix becomes the base path of the client's requests.
 */
@Configuration
public class FeignConfig {

    @Bean
    public Contract feignContract() {
        return new SpringMvcContract() {
            @Override
            protected void processAnnotationOnClass(MethodMetadata data, Class<?> clz) {
                // The merged lookup also finds a mapping inherited from a super-interface, so the
                // client interface matches here as well.
                RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(clz, RequestMapping.class);
                if (mapping != null) {
                    // Feign calls this method for the client and for its single parent interface.
                    // Only the interface that extends nothing sets the prefix, so the prefix is
                    // applied once, and only value()[0] is used.
                    if (clz.getInterfaces().length == 0 && mapping.value().length > 0) {
                        data.template().uri(mapping.value()[0]);
                    }
                    // Returns without calling super whenever a type-level mapping exists, so super
                    // never processes that mapping.
                    return;
                }
                super.processAnnotationOnClass(data, clz);
            }
        };
    }
}
