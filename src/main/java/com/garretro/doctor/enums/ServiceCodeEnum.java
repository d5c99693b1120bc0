/*
 * Maps each service code string to a display name and a default configuration JSON. Each default
 * is built once, when the enum class loads, by serializing a zero-initialized business object;
 * entries with no business object carry an empty string instead. getByServiceCode turns an
 * incoming code back into a constant by scanning values(). The handlers for "hlzd" and "jkgl" use
 * getServiceConfig as the fallback when a submitted configuration parses to no object.
 */
package com.garretro.doctor.enums;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.HLZDServiceBo;
import com.elrivia.basedata.api.bo.doc_service.JKGLServiceBo;
import com.elrivia.basedata.api.bo.doc_service.JSKFCFSHServiceBo;
import com.elrivia.basedata.api.bo.doc_service.JSKFServiceBo;
import com.elrivia.basedata.api.bo.doc_service.WLMZServiceBo;
import com.elrivia.basedata.api.bo.doc_service.YCHZServiceBo;
import com.elrivia.basedata.api.bo.doc_service.YLTHZServiceBo;
import com.elrivia.basedata.api.bo.doc_service.ZXFZServiceBo;
import com.elrivia.basedata.api.bo.doc_service.ZXWZServiceBo;

import org.apache.commons.lang3.StringUtils;

public enum ServiceCodeEnum {
    /**
     * Some codes are lowercase mnemonics and others are numeric strings, and getByServiceCode
     * matches both forms exactly. WriteMapNullValue keeps null properties as explicit keys, so
     * each default config lists every field of its business object.
     */
    ZXMZ("zxmz","在线咨询", JSON.toJSONString(new ZXWZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    WLMZ("wlmz","网络门诊", JSON.toJSONString(new WLMZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    HLZD("hlzd","护理指导", JSON.toJSONString(new HLZDServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    YLTTWHZ("51110","医联体图文会诊", JSON.toJSONString(new YLTHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),//医联体图文会诊
    YCSPHZ("52120","远程视频会诊", JSON.toJSONString(new YCHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    YCTWHZ("52110","远程图文会诊",  JSON.toJSONString(new YCHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    YLTSPHZ("51120","医联体视频会诊", JSON.toJSONString(new YLTHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),//医联体视频会诊
    PTFZ("53111","普通复诊", JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    TXFZ("53112","特需复诊", JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    /**
     * GLFZ has the same display name as PTFZ but its own code ("53113" against "53111"), so only a
     * lookup by code tells the two apart.
     */
    GLFZ("53113","普通复诊", JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    ZXFZ("53110","在线复诊", JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    /**
     * An empty config means there is no default object, so a fallback to getServiceConfig for this
     * entry yields "".
     */
    YCYX("ycyx","远程影像",""),
    HZGL("hzgl","患者管理",""),
    JKGL("jkgl","健康管理", JSON.toJSONString(new JKGLServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    SXZZ("sxzz","双向转诊",""),
    CFGL("cfgl","审核西药/中成药处方",""),
    CFGLZY("cfglzy","审核中药饮片处方",""),
    YCJX("ycjx","远程教学",""),
    YPCF("ypcf","开具处方",""),
    ZHJY("51140","智慧就医",""),
    DXKHZ("dxkhz","多学科会诊",""),
    YCHZ("51100","远程会诊",""),
    HLZH("hlzh","护理照护",""),
    JTYS("jtys","家庭医生",""),
    TXJH("txjh","胎心监护",""),
    JSKF("jskf","精神康复", JSON.toJSONString(new JSKFServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    JSKFCFSH("jskfcfsh","精神康复处方审核", JSON.toJSONString(new JSKFCFSHServiceBo().initZero(), SerializerFeature.WriteMapNullValue));



    /**
     * All three fields are set once by the constructor and never reassigned.
     */
    private String serviceCode;
    private String serviceName;
    private String serviceConfig;

    private ServiceCodeEnum(String serviceCode, String serviceName,String serviceConfig) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.serviceConfig = serviceConfig;
    }

    /**
     * Returns null for null, empty or whitespace-only input and for any code with no match. The
     * comparison is case-sensitive: "HLZD" finds nothing, while "hlzd" returns HLZD. Every
     * declared code is distinct, so the first match is the only match.
     */
    public static ServiceCodeEnum getByServiceCode(String serviceCode){
        if(StringUtils.isBlank(serviceCode))return null;
        ServiceCodeEnum[] serviceCodeEnums = ServiceCodeEnum.values();
        for (ServiceCodeEnum serviceCodeEnum : serviceCodeEnums) {
            if(serviceCodeEnum.getServiceCode().equals(serviceCode)){
                return serviceCodeEnum;
            }
        }
        return null;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceConfig() {
        return serviceConfig;
    }
}
