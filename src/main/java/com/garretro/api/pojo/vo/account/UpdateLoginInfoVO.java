/*
 * Defines no fields; its Lombok toString prints only the class name and empty parentheses.
 */
package com.garretro.api.pojo.vo.account;

import lombok.Data;

@Data
public class UpdateLoginInfoVO {
}
