/*
 * Holds an account name and an entered password as a plain mutable bean, with Swagger annotations
 * describing both fields. Equality and hashing are value-based over both fields, so two instances
 * holding the same pair match in sets and as map keys.
 */
package com.garretro.api.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * @describe 用户登陆信息密码VO
 */
public class LoginPwdVO {
    /** 账户名 */
    @ApiModelProperty("账户名")
    private String accountNo;
    /** 输入密码 */
    @ApiModelProperty("输入密码")
    private String loginPwd;

    public String getAccountNo() {
        return accountNo;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    /**
     * Two instances are equal only when both fields match, with null matching only null. The
     * canEqual call on the other object lets a subclass that overrides canEqual decline, which
     * keeps the relation symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoginPwdVO)) return false;
        LoginPwdVO other = (LoginPwdVO) o;
        if (!other.canEqual(this)) return false;
        Object this$accountNo = this.getAccountNo();
        Object other$accountNo = other.getAccountNo();
        if (this$accountNo == null ? other$accountNo != null : !this$accountNo.equals(other$accountNo))
            return false;
        Object this$loginPwd = this.getLoginPwd();
        Object other$loginPwd = other.getLoginPwd();
        if (this$loginPwd == null ? other$loginPwd != null : !this$loginPwd.equals(other$loginPwd)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LoginPwdVO;
    }

    /**
     * Folds each field into the result with multiplier 59 and uses 43 for a null field, so an
     * instance with both fields null hashes to (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $accountNo = this.getAccountNo();
        result = result * PRIME + ($accountNo == null ? 43 : $accountNo.hashCode());
        Object $loginPwd = this.getLoginPwd();
        result = result * PRIME + ($loginPwd == null ? 43 : $loginPwd.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LoginPwdVO(accountNo=" + this.getAccountNo() + ", loginPwd=" + this.getLoginPwd() + ")";
    }
}
