/*
 * openServiceOperate is a primitive boolean, so it defaults to false and Lombok names its getter
 * isOpenServiceOperate.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class BatchSetDocServiceReqVO {
    private Long organId;

    private String serviceCode;

    private boolean openServiceOperate;

    private String serviceConfig;

    private List<Long> doctorWorkIds;

    private String appCode;

    private Integer status;
}
