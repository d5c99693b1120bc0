/*
 * Has no fields; under @Data every instance compares equal and shares one hashCode.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class GetPersonServicesVO {
}
