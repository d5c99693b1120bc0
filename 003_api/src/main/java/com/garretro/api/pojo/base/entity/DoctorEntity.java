package com.garretro.api.pojo.base.entity;

import java.util.Objects;
import lombok.Data;

@Data
public class DoctorEntity {
    private String country;

    

    private String organId;

    
    private Integer gender;

    private String organName;
    private String credentialsNo;

    private String credentialsType;

    private String deptId;

    private String district;

    private String doctorCode;

    private String doctorName;

    private String portrait;

    private String email;

    private String hospitalTitleId;

    private String introduction;

    private String profession;

    private String standardTitleId;

    private String standardTitle;

    private String telphone;

    private String xId;

    public String getxId() {
        return xId;
    }

    public void setxId(String xId) {
        this.xId = xId;
    }

    public String getXId() {
        return xId;
    }

    public void setXId(String xId) {
        this.xId = xId;
    }
}
