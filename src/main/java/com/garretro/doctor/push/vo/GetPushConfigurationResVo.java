package com.garretro.doctor.push.vo;

import lombok.Data;

/**
 *
 * 查询推送配置
 * @className GetPushConfigurationResVo
 */
@Data
public class GetPushConfigurationResVo {
    /**推送配置数据*/
    private GetPushConfigDataVo data;

    /**应用编码*/
    private String clientCode;

    /**签名*/
    private GetPushConfigDataVo signCode;

    /**用户类型*/
    private String userType;
    
    /**设备类型*/
    private String deviceType;
    
    /**医生code*/
    private String doctorCode;

    /**病人code*/
    private String patientCode;
}
