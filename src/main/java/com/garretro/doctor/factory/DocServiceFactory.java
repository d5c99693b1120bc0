/*
 * Picks the DocServiceHandler for a service code from a map that Spring fills with every
 * DocServiceHandler bean, keyed by bean name, such as "hlzd", "jkgl" and "common". A code with no
 * dedicated bean falls back to the "common" handler.
 */
package com.garretro.doctor.factory;

import com.garretro.doctor.handler.DocServiceHandler;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocServiceFactory {

    private static final Logger log = LoggerFactory.getLogger(DocServiceFactory.class);
    /**
     * Field injection replaces the initial ConcurrentHashMap with Spring's map of all beans of the
     * value type, keyed by bean name.
     */
    @Autowired
    private Map<String, DocServiceHandler> doctorServerMap = new ConcurrentHashMap<>(14);

    public DocServiceHandler getDocServiceHandler(String serviceCode){
        DocServiceHandler docServiceHandler = doctorServerMap.get(serviceCode);

        //没有区分类型的返回默认的
        if(Objects.isNull(docServiceHandler)){
            log.info("null factory: {}",serviceCode);
            // If no bean is named "common", this returns null.
            return doctorServerMap.get("common");
        }
        return docServiceHandler;
    }



}
