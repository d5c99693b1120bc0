/*
 * Outcome of ValidPropertyUtil.validate: either success with a fixed message set by initSuccess,
 * or failure carrying the joined error text.
 */
package com.elrivia.basedata.api.utils;

import lombok.Data;

/**
 * 参数校验结果
 */
@Data
public class ValidateResult {
    private boolean success;

    private String message;

    public ValidateResult() {
    }

    public ValidateResult(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    public ValidateResult initSuccess() {
        this.success = true;
        this.message = "校验通过";
        return this;
    }
}
