/*
 * Holds shared constants with no behaviour: cache names for the token and the verification-code
 * flows, a default page size of 20, result status codes kept as strings, names used with tokens,
 * and channel identifiers.
 */
package com.garretro.api.pojo.base.util;

/**
 * 系统常量类
 */
public class SystemConstants {
    /**
     * Cache name for tokens, separate from the verification-code caches below.
     */
    public static final String EHCACHE_NAME_TOKEN = "token";

    /**
     * 用户注册/找回密码，验证码保存Eheache
     */
    public static final String EHCACHE_NAME_REGIST_GETBACK_VALIDATION = "registGetbackValidation";

    /**
     * 修改密码，验证码保存Eheache
     */
    public static final String EHCACHE_NAME_CHANGE_VALIDATION = "changePassword";

    /**
     * 换绑手机号，验证码保存Eheache
     */
    public static final String EHCACHE_NAME_UNBIND_VALIDATION = "unbindValidation";

    /**
     * 找回密码随机码
     */
    public static final String EHCACHE_NAME_FIND_RANDOM = "findpasswordrandom";

    public static final Integer PAGE_SIZE = 20;

    /**
     * Status codes are strings, not numbers: "1" marks success and "-1" a general failure.
     */
    public static final String CODE_COMMON_SUCCESS_STATUS = "1";

    public static final String CODE_COMMON_FAILED_STATUS = "-1";

    /**
     * The specific error codes run from "-10000" down to "-10009", one value for each kind of
     * error.
     */
    public static final String CODE_PARAMETER_VALID_ERROR = "-10000";

    public static final String CODE_AUTHCODE_VALID_ERROR = "-10001";

    public static final String CODE_UNIFORM_INVOK_ERROR = "-10002";

    public static final String CODE_HIS_INVOK_ERROR = "-10003";

    public static final String CODE_PAYMENT_INVOKE_ERROR = "-10004";

    public static final String CODE_FEIGN_INVOK_ERROR = "-10005";

    public static final String CODE_TOKEN_EXPIRE_ERROR = "-10006";

    public static final String CODE_ATTESTATION_DATA_MISS = "-10007";

    public static final String CODE_ILLEGALITY_REQUEST = "-10008";

    public static final String CODE_HIS_SERVICE_BLOCK = "-10009";

    public static final String TOKEN_SECRET_KEY = "<JWT_SECRET>";
    public static final String TOKEN_MAP_KEY_VALUE = "tokenValues";
    public static final String TOKEN_MAP_ACCOUNT_CODE = "accountCode";
    public static final String TOKEN_MAP_DOCTOR_ID = "doctorId";
    public static final String TOKEN_MAP_USER_ID = "userId";

    public static final String CHANNEL_CODE = "DOCTOR_BASEDATA";

    public static final String DOCTOR_BASE_DATA = "byh-doctor-basedata";

}
