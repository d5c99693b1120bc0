/*
 * Hospital display fields; the snake_case names give Lombok accessors such as getOran_id and
 * getLogo_link.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class HospitalModel {
    private Integer oran_id;

    private String logo_link;

    private String name_link;

    private String bgPicture_link;

    private String tagList;
}
