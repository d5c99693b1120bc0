/*
 * Holds the decoded token payload and its expiry time. UserCenterTokenParseUtil.parse fills both,
 * and expire compares the expiry with the clock at call time.
 */
package com.garretro.doctor.utils;

import java.util.Date;

public class TokenBody {

    private TokenJson tokenJson;

    private Date ttl;

    public TokenJson getTokenJson() {
        return tokenJson;
    }

    public void setTokenJson(TokenJson tokenJson) {
        this.tokenJson = tokenJson;
    }

    public Date getTtl() {
        return ttl;
    }

    public void setTtl(Date ttl) {
        this.ttl = ttl;
    }

    /**
     * 验证token是否过期。true:过期,false: 未过期
     *
     * @return
     */
    public boolean expire() {
        if (ttl == null) {
            return false; // 过期时间为null，认为永不过期
        }
        // An expiry equal to the current instant is not yet expired, because before is strict.
        return ttl.before(new Date());
    }

    @Override
    public String toString() {
        return "TokenBody [tokenJson=" + tokenJson + ", ttl=" + ttl + "]";
    }
}
