/*
 * Builds and checks access tokens made of a signed JWT, the marker *** and the app code. gen signs
 * the TokenJson with a 30-day lifetime and appends the app code. parse strips that suffix and
 * hands the JWT to UserCenterTokenParseUtil, and getTokenAppCode reads the suffix back.
 */
package com.garretro.doctor.utils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Tokenutil {

    private static final Logger log = LoggerFactory.getLogger(Tokenutil.class);//日志

    /**
     * Separator between the JWT and the app code. getTokenAppCode relies on it being three
     * characters long.
     */
    private static String SPACE_MARK = "***";
    private static String DEFAULT_SECRYKEY = "YOUR_SECRET_KEY";


    /**
     * 使用AES算法，解析token
     *
     * @param token
     * @param secryKey：用于对称加密的密钥
     * @return
     * @throws TokenParseException
     */
    public static TokenBody parse(String token, String secryKey) throws TokenParseException {
        //需要拆分***后面的内容
        int i = token.indexOf(SPACE_MARK);
        // Only a marker after position 0 is cut; a token without one is passed on whole.
        if (i > 0) {
            token = token.substring(0, i);
        }
        return UserCenterTokenParseUtil.parse(token, secryKey);
    }

    /**
     * 使用AES算法，生成token
     *
     * @param tokenJson：token信息
     * @param secryKey：用于对称加密token的密钥
     * @return
     */
    public static String gen(TokenJson tokenJson, String secryKey) {
        Objects.requireNonNull(tokenJson, "生成token参数tokenJson不能为null");
        // token的id
        String id = tokenJson.getUserId() + tokenJson.getDevicenumber();
        long timeTolive = 30;
        String genJwt = JwtUtil.genJwt(id, tokenJson, timeTolive, TimeUnit.DAYS, secryKey);
        return genJwt + SPACE_MARK + tokenJson.getAppCode();
    }

    /**
     * 使用默认的secryKey，生成token
     *
     * @param tokenJson：token信息
     * @return
     */
    public static String gen(TokenJson tokenJson) {
        return gen(tokenJson, DEFAULT_SECRYKEY);
    }

    /**
     * 验证token是否在有效期内
     *
     * @param accesstoken
     * @param secryKey
     * @return
     */
    public static boolean validateToken(String accesstoken, String secryKey) {
        try {
            TokenBody tokenBody = parse(accesstoken, secryKey);
            // Any parse failure gives false. A token without an expiry counts as valid, because
            // expire treats a null ttl as never expiring.
            return !tokenBody.expire();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 拼装账户id和设备类型生成存放redis中的key
     *
     * @param accountId
     * @param appCode
     * @param deviceType
     * @return
     */
    public static String genTokenKey(String accountId, String appCode, String deviceType) {

        // For example, account 42 and device ios give the key 42_CLOUNDAPP_ios.
        return accountId + "_CLOUNDAPP_" + deviceType;

    }

    public static String getTokenAppCode(String token) {
        // Adding 3 skips the marker. Without a marker, indexOf gives -1, so the result is the
        // token from its third character on.
        return token.substring(token.indexOf(SPACE_MARK) + 3);
    }


}
