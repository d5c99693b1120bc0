/*
 * Empty @Data class with no fields and no behaviour of its own.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class BDConfigurationEntity {
}
