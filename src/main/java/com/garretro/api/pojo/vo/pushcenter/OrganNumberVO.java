/*
 * Holds count figures next to one hospital's id, name, code, logo and app code; every field is a
 * nullable wrapper or String.
 */
package com.garretro.api.pojo.vo.pushcenter;

import lombok.Data;

@Data
public class OrganNumberVO {
    private Integer total;

    private Integer offlineNumber;

    private Integer organNumber;

    private Integer id;
    private String hospitalName;
    private String hospitalCode;
    private String hospitalLogo;
    private String appCode;
}
