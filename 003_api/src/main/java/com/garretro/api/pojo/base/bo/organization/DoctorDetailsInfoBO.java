package com.garretro.api.pojo.base.bo.organization;

import lombok.Data;

@Data
public class DoctorDetailsInfoBO {
}
