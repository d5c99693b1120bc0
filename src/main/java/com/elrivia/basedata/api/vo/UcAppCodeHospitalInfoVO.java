/*
 * Hospital information for one app code, with its id, name, code and logo, plus a list of
 * OrganizationVo entries.
 */
package com.elrivia.basedata.api.vo;

import com.garretro.api.pojo.base.vo.OrganizationVo;
import java.util.List;
import lombok.Data;

@Data
public class UcAppCodeHospitalInfoVO {
    private List<OrganizationVo> listOrganVOList;

    private Integer id;
    private String hospitalName;
    private String hospitalCode;
    private String hospitalLogo;
    private String appCode;
}
