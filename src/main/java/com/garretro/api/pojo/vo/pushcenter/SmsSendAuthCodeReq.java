/*
 * Empty Lombok @Data class with no fields, so it carries no data.
 */
package com.garretro.api.pojo.vo.pushcenter;

import lombok.Data;

@Data
public class SmsSendAuthCodeReq {
}
