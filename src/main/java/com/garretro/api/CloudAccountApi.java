/*
 * Declares the HTTP contract of an account service: login by password, WeChat or SMS code,
 * registration, profile and doctor-qualification edits, password set, change and reset, account
 * status and lifecycle switches, and a few lookups and cache operations. The interface holds no
 * logic or state; an implementing class or a declarative client must match these signatures, paths
 * and parameter bindings exactly. Each route sits below the shared "/cloudaccount" prefix and
 * returns its payload wrapped in BaseResponse. The Swagger annotations only document routes,
 * parameters and error codes; they neither validate input nor produce the listed codes.
 */
package com.garretro.api;

import com.garretro.api.pojo.annotation.AccessCheck;
import com.garretro.api.pojo.base.entity.DoctorRegisterInfoEntity;
import com.garretro.api.pojo.vo.AccountCheckReqVO;
import com.garretro.api.pojo.vo.AccountCheckRespVO;
import com.garretro.api.pojo.vo.AccountIdReqVO;
import com.garretro.api.pojo.vo.AccountStatusReqVO;
import com.garretro.api.pojo.vo.AccountStatusRespVO;
import com.garretro.api.pojo.vo.AppUpdateDoctorInfoReqVO;
import com.garretro.api.pojo.vo.AppWorkBenchCountRespVO;
import com.garretro.api.pojo.vo.BaseIdRespVO;
import com.garretro.api.pojo.vo.BindingPhoneReqVO;
import com.garretro.api.pojo.vo.CloudAccountLoginReqVO;
import com.garretro.api.pojo.vo.CloudAccountLoginRespVO;
import com.garretro.api.pojo.vo.CloudGetUserLoginInfoReqVO;
import com.garretro.api.pojo.vo.CloudGetUserLoginInfoRespVO;
import com.garretro.api.pojo.vo.CloudSmsLoginReqVO;
import com.garretro.api.pojo.vo.GetUserInfoReqVO;
import com.garretro.api.pojo.vo.GetWxSignatureRespVo;
import com.garretro.api.pojo.vo.LoginPwdVO;
import com.garretro.api.pojo.vo.RegisterReqVO;
import com.garretro.api.pojo.vo.RegisterRespVO;
import com.garretro.api.pojo.vo.ResetPasswordReqV2VO;
import com.garretro.api.pojo.vo.ResetPasswordReqVO;
import com.garretro.api.pojo.vo.SaveDoctorInfoReqVO;
import com.garretro.api.pojo.vo.SaveUserInfoReqVO;
import com.garretro.api.pojo.vo.SetPasswordReqVO;
import com.garretro.api.pojo.vo.UpdatePasswordReqVO;
import com.garretro.api.pojo.vo.UpdateUserInfoPhoneVO;
import com.garretro.api.pojo.vo.UpdateUserInfoReqVO;
import com.garretro.api.pojo.vo.UserInfoRespVO;
import com.garretro.api.pojo.vo.UserLastLoginDeviceReqVo;
import com.garretro.api.pojo.vo.UserLastLoginDeviceRespVo;
import com.garretro.api.pojo.vo.WebUpdateDoctorInfoReqVO;
import com.garretro.api.pojo.vo.WechatLoginReqVO;
import com.garretro.api.pojo.vo.account.AccountLogoutReqVO;
import com.garretro.api.pojo.vo.account.AccountOperateBaseReqVO;
import com.garretro.api.pojo.vo.account.HisDoctorInfoVO;
import com.garretro.api.pojo.vo.account.UpdateLoginInfoVO;
import com.garretro.api.pojo.vo.account.UserLoginVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Class-level mapping, so every path below is relative; for example "/login" is served as
 * "/cloudaccount/login". Changing this prefix moves every route at once.
 */
@RequestMapping(path = "/cloudaccount")
@Api(tags = "用户中心账户操作类")
public interface CloudAccountApi {

    /**
     * Plain password login. It returns the same response type as the other login routes, so
     * callers can treat all login flavours alike.
     */
    @ApiOperation(value = "账号密码登录", httpMethod = "POST", notes = "账号密码登录")
    @PostMapping(value = "/login")
    @ApiImplicitParam(name = "reqVO", value = "账号密码登录请求对象", required = true, dataType = "CloudAccountLoginReqVO")
    @ApiResponses({
            // The codes listed here are documentation only. The implementation decides which codes
            // it actually returns, and 1130002 carries a different message text on other routes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130002, message = "手机号不存在"),
            @ApiResponse(code = 1130003, message = "您的账户已被封号"),
            @ApiResponse(code = 1130004, message = "账户或密码错误，请重新输入"),
    })
    BaseResponse<CloudAccountLoginRespVO> login(@RequestBody CloudAccountLoginReqVO reqVO);

    /**
     * Same body type and documented codes as "/login". The only declared difference is the path
     * under the "v2" segment, so both routes must stay bound to CloudAccountLoginReqVO.
     */
    @ApiOperation(value = "账号密码登录(密码需加密)", httpMethod = "POST", notes = "账号密码登录")
    @PostMapping(value = "/v2/login")
    @ApiImplicitParam(name = "reqVO", value = "账号密码登录请求对象", required = true, dataType = "CloudAccountLoginReqVO")
    @ApiResponses({
            // The documented codes are identical to those of the unversioned login route.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130002, message = "手机号不存在"),
            @ApiResponse(code = 1130003, message = "您的账户已被封号"),
            @ApiResponse(code = 1130004, message = "账户或密码错误，请重新输入"),
    })
    BaseResponse<CloudAccountLoginRespVO> loginV2(@RequestBody CloudAccountLoginReqVO reqVO);

    /**
     * WeChat quick login. No "phone not found" or "wrong password" codes are documented here; only
     * the generic errors and the banned-account code are listed.
     */
    @ApiOperation(value = "微信快捷登录", httpMethod = "POST", notes = "微信快捷登录")
    @PostMapping(value = "/login/wechat")
    @ApiImplicitParam(name = "reqVO", value = "账号密码登录请求对象", required = true, dataType = "WechatLoginReqVO")
    @ApiResponses({
            // 1130003 (account banned) is the only business-specific code documented for this
            // route.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130003, message = "您的账户已被封号"),
    })
    BaseResponse<CloudAccountLoginRespVO> wechatLogin(@RequestBody WechatLoginReqVO reqVO);

    /**
     * The only login route that fixes the produced content type, to JSON in UTF-8. A client
     * sending an Accept header that excludes this type gets no match from Spring.
     */
    @ApiOperation(value = "短信验证码登录", httpMethod = "POST", notes = "短信验证码登录")
    @PostMapping(value = "/login/sms", produces = "application/json;charset=UTF-8")
    @ApiResponses({
            // As with WeChat login, the only business code listed is the banned-account code.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130003, message = "您的账户已被封号")
    })
    @ApiImplicitParam(name = "reqVO", value = "账号密码登录请求对象", required = true, dataType = "CloudSmsLoginReqVO")
    BaseResponse<CloudAccountLoginRespVO> smsLogin(@RequestBody CloudSmsLoginReqVO reqVO);

    /**
     * Registration returns RegisterRespVO rather than a login response. Any token or identifier
     * the caller needs afterwards must come from that type.
     */
    @ApiOperation(value = "账户注册", httpMethod = "POST", notes = "账户注册")
    @PostMapping(value = "/register")
    @ApiResponses({
            // 1140001 is documented for an account that is already registered, so a repeated
            // registration of the same account is expected to fail instead of creating a second
            // record.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1140001, message = "该账户已经注册"),
    })
    @ApiImplicitParam(name = "reqVO", value = "账号密码登录请求对象", required = true, dataType = "RegisterReqVO")
    BaseResponse<RegisterRespVO> register(@RequestBody RegisterReqVO reqVO);

    @ApiOperation(value = "查询个人信息", httpMethod = "POST", notes = "查询个人信息")
    @PostMapping(value = "/getuserinfo")
    @ApiResponses({
            // 1110001 (login permission check failed) marks this as a route that expects an
            // authenticated caller, although no token header is declared in the signature.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "查询个人信息", required = true, dataType = "GetUserInfoReqVO")
    BaseResponse<UserInfoRespVO> getUserInfo(@RequestBody @Validated GetUserInfoReqVO reqVO);

    @ApiOperation(value = "查询个人信息", httpMethod = "POST", notes = "查询个人信息")
    @PostMapping(value = "/v2/getuserinfo")
    @ApiResponses({
            // The documented codes are identical to those of the unversioned route.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "查询个人信息", required = true, dataType = "GetUserInfoReqVO")
    BaseResponse<UserInfoRespVO> getUserInfoV2(@RequestBody @Validated GetUserInfoReqVO reqVO);

    /**
     * Binds a phone number to an account and answers with a login response, so a successful bind
     * hands back the same payload as a login.
     */
    @ApiOperation(value = "手机账号绑定", httpMethod = "POST", notes = "手机账号绑定")
    @PostMapping(value = "/binding/phone")
    @ApiResponses({
            // 1130010 is documented for a phone number that is already bound, so binding a number
            // a second time is expected to fail.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130010, message = "手机账号已经被绑定"),
    })
    @ApiImplicitParam(name = "reqVO", value = "账号密码登录请求对象", required = true, dataType = "BindingPhoneReqVO")
    BaseResponse<CloudAccountLoginRespVO> bindingPhone(@RequestBody BindingPhoneReqVO reqVO);

    /**
     * Completes personal information. The result is a BaseIdRespVO, the identifier-style response
     * shared by most write routes in this interface.
     */
    @ApiOperation(value = "完善个人信息", httpMethod = "POST", notes = "完善个人信息")
    @PostMapping(value = "/saveuserinfo")
    @ApiResponses({
            // The same four codes appear on every profile and qualification write route below.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "完善个人信息", required = true, dataType = "SaveUserInfoReqVO")
    BaseResponse<BaseIdRespVO> saveUserInfo(@RequestBody SaveUserInfoReqVO reqVO);

    /**
     * The first of six routes that all take UpdateUserInfoReqVO (web update, head portrait,
     * speciality, profile, name, and name with ID number). They differ only by path, so the path
     * decides which fields the implementation applies.
     */
    @ApiOperation(value = "WEB端更新个人信息", httpMethod = "POST", notes = "WEB端更新个人信息")
    @PostMapping(value = "/updateuserinfo/web")
    @ApiResponses({
            // Generic, authentication and user-not-found codes, as on the other profile writes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "WEB端更新个人信息", required = true, dataType = "UpdateUserInfoReqVO")
    BaseResponse<BaseIdRespVO> webUpdateUserInfo(@RequestBody UpdateUserInfoReqVO reqVO);

    /**
     * Saves a doctor's qualification data from a dedicated SaveDoctorInfoReqVO. The app and web
     * update routes that follow use their own separate body types.
     */
    @ApiOperation(value = "完善医生资质", httpMethod = "POST", notes = "完善医生资质")
    @PostMapping(value = "/savedoctorinfo")
    @ApiResponses({
            // Same documented codes as the other qualification writes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "完善医生资质", required = true, dataType = "SaveDoctorInfoReqVO")
    BaseResponse<BaseIdRespVO> saveDoctorInfo(@RequestBody SaveDoctorInfoReqVO reqVO);

    /**
     * App-side qualification update, bound to AppUpdateDoctorInfoReqVO. It must not be swapped
     * with the web variant, because the two body types are separate.
     */
    @ApiOperation(value = "APP端更新医生资质", httpMethod = "POST", notes = "APP端更新医生资质")
    @PostMapping(value = "/updatedoctorinfo/app")
    @ApiResponses({
            // Documented codes match those of the web-side qualification update.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "APP端更新医生资质请求对象", required = true, dataType = "AppUpdateDoctorInfoReqVO")
    BaseResponse<BaseIdRespVO> appUpdateDoctorInfo(@RequestBody AppUpdateDoctorInfoReqVO reqVO);

    /**
     * Web-side qualification update, bound to WebUpdateDoctorInfoReqVO under
     * "/updatedoctorinfo/web".
     */
    @ApiOperation(value = "WEB端更新医生资质", httpMethod = "POST", notes = "WEB端更新医生资质")
    @PostMapping(value = "/updatedoctorinfo/web")
    @ApiResponses({
            // Documented codes match those of the app-side qualification update.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "WEB端更新医生资质请求对象", required = true, dataType = "WebUpdateDoctorInfoReqVO")
    BaseResponse<BaseIdRespVO> webUpdateDoctorInfo(@RequestBody WebUpdateDoctorInfoReqVO reqVO);

    /**
     * Sets a password and returns RegisterRespVO, the registration response type, rather than
     * BaseIdRespVO. The second parameter is declared as an optional request parameter of type
     * HttpServletRequest.
     */
    @ApiOperation(value = "设置密码", httpMethod = "POST", notes = "设置密码")
    @PostMapping(value = "/setpassword")
    @ApiImplicitParam(name = "reqVO", value = "设置密码请求对象", required = true, dataType = "SetPasswordReqVO")
    BaseResponse<RegisterRespVO> setPassword(@RequestBody SetPasswordReqVO reqVO,
                                             @RequestParam(value = "request", required = false) HttpServletRequest request);

    @ApiOperation(value = "修改密码", httpMethod = "POST", notes = "修改密码")
    @PostMapping(value = "/updatepassword")
    @ApiResponses({
            // Here 1130002 is documented as "account information not obtained", not "phone number
            // does not exist" as on the login routes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130002, message = "未获取的账户信息"),
    })
    @ApiImplicitParam(name = "reqVO", value = "设置密码请求对象", required = true, dataType = "UpdatePasswordReqVO")
    BaseResponse<BaseIdRespVO> updatePassword(@RequestHeader("token") String token,
                                              @RequestBody UpdatePasswordReqVO reqVO);

    /**
     * The first of three forgotten-password reset routes. This one and the "v2" route bind
     * ResetPasswordReqVO.
     */
    @ApiOperation(value = "重置密码，忘记密码", httpMethod = "POST", notes = "重置密码")
    @PostMapping(value = "/resetpassword")
    @ApiResponses({
            // 1130004 is documented as a wrong login password on the reset routes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130002, message = "未获取的账户信息"),
            @ApiResponse(code = 1130004, message = "登录密码错误"),
    })
    @ApiImplicitParam(name = "reqVO", value = "设置密码请求对象", required = true, dataType = "ResetPasswordReqVO")
    BaseResponse<BaseIdRespVO> resetPassword(@RequestBody ResetPasswordReqVO reqVO);

    /**
     * Identical signature to resetPassword apart from the "v2" path.
     */
    @ApiOperation(value = "重置密码，忘记密码", httpMethod = "POST", notes = "重置密码")
    @PostMapping(value = "/v2/resetpassword")
    @ApiResponses({
            // Same codes as the other two reset routes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130002, message = "未获取的账户信息"),
            @ApiResponse(code = 1130004, message = "登录密码错误"),
    })
    @ApiImplicitParam(name = "reqVO", value = "设置密码请求对象", required = true, dataType = "ResetPasswordReqVO")
    BaseResponse<BaseIdRespVO> resetPasswordV2(@RequestBody ResetPasswordReqVO reqVO);

    /**
     * The only reset route that binds ResetPasswordReqV2VO, even though its Swagger parameter
     * still names ResetPasswordReqVO; the Java parameter type is what Spring uses to bind the
     * body.
     */
    @ApiOperation(value = "重置密码，忘记密码", httpMethod = "POST", notes = "重置密码")
    @PostMapping(value = "/v3/resetpassword")
    @ApiResponses({
            // Same codes as the other two reset routes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130002, message = "未获取的账户信息"),
            @ApiResponse(code = 1130004, message = "登录密码错误"),
    })
    @ApiImplicitParam(name = "reqVO", value = "设置密码请求对象", required = true, dataType = "ResetPasswordReqVO")
    BaseResponse<BaseIdRespVO>resetPasswordV3(@RequestBody ResetPasswordReqV2VO reqVO);

    /**
     * Reports whether an account exists. No error codes are documented for this route.
     */
    @ApiOperation(value = "检测账户是否存在", httpMethod = "POST", notes = "账户检测")
    @PostMapping(value = "/accountcheck")
    @ApiImplicitParam(name = "reqVO", value = "账户检测请求对象", required = true, dataType = "AccountCheckReqVO")
    BaseResponse<AccountCheckRespVO> accountCheck(@RequestBody AccountCheckReqVO reqVO);

    /**
     * Head-portrait change, sharing UpdateUserInfoReqVO with the other profile routes.
     */
    @ApiOperation(value = "头像修改", httpMethod = "POST", notes = "头像修改")
    @PostMapping(value = "/updateuserinfo/headportrait")
    @ApiResponses({
            // Same four codes as the other profile writes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "头像修改", required = true, dataType = "UpdateUserInfoReqVO")
    BaseResponse<BaseIdRespVO> updateHeadPortrait(@RequestBody UpdateUserInfoReqVO reqVO);

    /**
     * Speciality change; this path alone selects the field to update.
     */
    @ApiOperation(value = "擅长修改", httpMethod = "POST", notes = "擅长修改")
    @PostMapping(value = "/updateuserinfo/speciality")
    @ApiResponses({
            // Same four codes as the other profile writes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "擅长修改", required = true, dataType = "UpdateUserInfoReqVO")
    BaseResponse<BaseIdRespVO> updateSpeciality(@RequestBody UpdateUserInfoReqVO reqVO);

    /**
     * Personal-profile text change under "/updateuserinfo/profile".
     */
    @ApiOperation(value = "个人简介", httpMethod = "POST", notes = "个人简介")
    @PostMapping(value = "/updateuserinfo/profile")
    @ApiResponses({
            // Same four codes as the other profile writes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "个人简介修改", required = true, dataType = "UpdateUserInfoReqVO")
    BaseResponse<BaseIdRespVO> updateProfile(@RequestBody UpdateUserInfoReqVO reqVO);

    /**
     * Name-only change. Compare it with the next route, which also covers the ID number.
     */
    @ApiOperation(value = "姓名修改", httpMethod = "POST", notes = "姓名修改")
    @PostMapping(value = "/updateuserinfo/name")
    @ApiResponses({
            // Same four codes as the other profile writes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "姓名修改", required = true, dataType = "UpdateUserInfoReqVO")
    BaseResponse<BaseIdRespVO> updateName(@RequestBody UpdateUserInfoReqVO reqVO);

    /**
     * Changes name and credential number together in one request.
     */
    @ApiOperation(value = "姓名与身份证号码修改", httpMethod = "POST", notes = "姓名与身份证号码修改")
    @PostMapping(value = "/updateuserinfo/nameandcredno")
    @ApiResponses({
            // Same four codes as the other profile writes.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1110001, message = "登录权限校验未通过"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "姓名与身份证号码修改", required = true, dataType = "UpdateUserInfoReqVO")
    BaseResponse<BaseIdRespVO> updateNameAndCredNo(@RequestBody UpdateUserInfoReqVO reqVO);

    @Deprecated
    @ApiOperation(value = "查询用户登录信息", httpMethod = "POST", notes = "查询用户登录信息")
    @PostMapping(value = "/getuserlogininfo")
    @ApiResponses({
            // Only the network and user-not-found codes are documented.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "查询用户登录信息", required = true, dataType = "CloudGetUserLoginInfoReqVO")
    BaseResponse<CloudGetUserLoginInfoRespVO> getUserLoginInfo(@RequestBody CloudGetUserLoginInfoReqVO reqVO);

    /**
     * Queries account status, bound to AccountStatusReqVO and returning AccountStatusRespVO.
     */
    @ApiOperation(value = "查询账户状态", httpMethod = "POST", notes = "查询账户状态")
    @PostMapping(value = "/getaccountstatus")
    @ApiResponses({
            // Only the network and user-not-found codes are documented.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "查询账户状态", required = true, dataType = "AccountStatusReqVO")
    BaseResponse<AccountStatusRespVO> getAccountStatus(@RequestBody AccountStatusReqVO reqVO);

    @ApiOperation(value = "获取app工作台数据", notes = "获取app工作台数据")
    @PostMapping(value = "/workbenchcount/app")
    @ApiResponses({
            // Only the network and user-not-found codes are documented.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 1130001, message = "用户不存在"),
    })
    @ApiImplicitParam(name = "reqVO", value = "获取app工作台数据", required = true, dataType = "AccountIdReqVO")
    BaseResponse<AppWorkBenchCountRespVO> appWorkBenchCount(@RequestBody AccountIdReqVO reqVO,
                                                            @RequestHeader("token") String token);

    @GetMapping("/hospitalcache/del")
    BaseResponse<Object> delHospitalcache(@RequestParam("appcode")String appcode);

    /**
     * Returns a plain String payload for the given required "appcode".
     */
    @GetMapping("/getAppUrl")
    BaseResponse<String> getAppUrl(@RequestParam("appcode")String appcode);

    @ApiOperation(value = "账户登出", httpMethod = "POST", notes = "账户登出")
    @PostMapping(value = "/logout")
    @ApiImplicitParam(name = "accountLogoutReqVO", value = "账户登出请求对象", required = true, dataType = "AccountLogoutReqVO")
    @AccessCheck(AccessCheck.PermissionType.ACCESS_TOKEN_API)
    BaseResponse<BaseIdRespVO> logout(@RequestHeader("token") String token,
                                                  @RequestBody AccountLogoutReqVO accountLogoutReqVO);

    /**
     * Password verification binds AccountOperateBaseReqVO, the same body type used by the cancel,
     * forbid and unforbid routes. The Swagger dataType string names a different type, but only the
     * Java parameter type drives binding.
     */
    @ApiOperation(value = "登录密码校验", httpMethod = "POST", notes = "登录密码校验")
    @PostMapping(value = "/pwdverify")
    @ApiImplicitParam(name = "accountPwdVerifyReqVO", value = "登录密码校验请求对象", required = true, dataType = "AccountPwdVerifyReqVO")
    BaseResponse<BaseIdRespVO> pwdVerify(@RequestBody AccountOperateBaseReqVO reqVO);

    /**
     * Looks up the most recent login device for one user id. There is no Swagger parameter or code
     * documentation for this route.
     */
    @ApiOperation(value = "查询单个用户id最近登录的app设备", httpMethod = "POST")
    @PostMapping("/getLastLoginDevice")
    BaseResponse<UserLastLoginDeviceRespVo> getUserLastLoginDevice(@RequestBody UserLastLoginDeviceReqVo reqVO);

    @ApiOperation(value = "获取微信Signature", httpMethod = "GET")
    @AccessCheck(AccessCheck.PermissionType.OPEN_API)
    @GetMapping("/getwxsignature")
    BaseResponse<GetWxSignatureRespVo> getWxSignature(@RequestParam("jsurl") String jsurl);


    /**
     * Both parameters are query parameters. Spring binds doctorIds to a list from repeated or
     * comma-separated values, so "doctorIds=a,b" and "doctorIds=a&doctorIds=b" each give
     * ["a","b"].
     */
    @ApiOperation(value = "更新账户的appcode", httpMethod = "POST", notes = "更新账户的appcode")
    @PostMapping(value = "/account/appcode/update")
    BaseResponse<Object> updateAccountAppCode(@RequestParam("appCode") String appCode,
                                              @RequestParam("doctorIds") List<String> doctorIds);

    /**
     * Fetches doctor information by organisation code and employee code. Both query parameters are
     * explicitly required.
     */
    @GetMapping(value = "/gethisdoctor")
    @ApiOperation(value = "根据医生工号获取医生信息", httpMethod = "GET")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "organId", value = "医院编码", required = true, paramType = "query", dataType = "String"),
            @ApiImplicitParam(name = "emplCode", value = "医生工号", required = true, paramType = "query", dataType = "String")
    })
    BaseResponse<HisDoctorInfoVO> getHisDoctor(@RequestParam(value = "organId", required = true) String organId,
                                               @RequestParam(value = "emplCode",required = true) String emplCode);

    /**
     * Account cancellation, bound to AccountOperateBaseReqVO.
     */
    @ApiOperation(value = "账户注销", httpMethod = "POST", notes = "账户注销")
    @PostMapping(value = "/cancel")
    BaseResponse<BaseIdRespVO> accountCancel(@RequestBody AccountOperateBaseReqVO reqVO);

    /**
     * Forbid and unforbid are paired routes over the same body type, so whatever identifies the
     * account in AccountOperateBaseReqVO serves both.
     */
    @ApiOperation(value = "账户禁用/下线", httpMethod = "POST")
    @PostMapping(value = "/forbid")
    BaseResponse<BaseIdRespVO> accountForbid(@RequestBody AccountOperateBaseReqVO reqVO);

    /**
     * The counterpart of "/forbid", switching the account back.
     */
    @ApiOperation(value = "账户解禁/上线", httpMethod = "POST")
    @PostMapping(value = "/unforbid")
    BaseResponse<BaseIdRespVO> accountUnForbid(@RequestBody AccountOperateBaseReqVO reqVO);

    /**
     * Returns the user id as a String for a required "doctorId" query parameter.
     */
    @ApiOperation(value = "根据医生Id查询用户Id", httpMethod = "GET")
    @GetMapping("/queryUserIdByDoctorId")
    BaseResponse<String> queryUserIdByDoctorId(@RequestParam("doctorId")String doctorId);

    /**
     * Declared with the raw BaseResponse type, so the payload type is unspecified and callers
     * receive it unchecked.
     */
    @ApiOperation(value = "刷新AppClient的缓存", httpMethod = "GET")
    @GetMapping(value = "/refresh_appclient_cache")
    BaseResponse refreshAppClientCache();

    /**
     * The request body is bound to UserLoginVO while the response carries a
     * DoctorRegisterInfoEntity; the Swagger dataType names the response type, not the body type.
     */
    @ApiOperation(value = "皮肤CT医生登录", httpMethod = "POST", notes = "皮肤CT医生登录")
    @PostMapping(value = "/web_doctor/login")
    @ApiImplicitParam(name = "reqVO", value = "账号密码登录请求对象", required = true, dataType = "DoctorRegisterInfoEntity")
    @ApiResponses({
            // 1130002 is documented here as "account does not exist", a third message text for the
            // same code.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
            @ApiResponse(code = 1130002, message = "账号不存在"),
            @ApiResponse(code = 1130003, message = "您的账户已被封号"),
            @ApiResponse(code = 1130004, message = "账户或密码错误，请重新输入"),
    })
    BaseResponse<DoctorRegisterInfoEntity> webDoctorLogin(@RequestBody UserLoginVO reqVO);

    /**
     * Changes login information and returns a String payload. Only the generic codes are
     * documented.
     */
    @ApiOperation(value = "变更登录信息", httpMethod = "POST", notes = "变更登录信息")
    @PostMapping(value = "/updateLoginInfo")
    @ApiImplicitParam(name = "reqVO", value = "变更登录信息请求对象", required = true, dataType = "UpdateLoginInfoVO")
    @ApiResponses({
            // Only the network and validation codes are listed.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
    })
    BaseResponse<String> updateLoginInfo(@RequestBody UpdateLoginInfoVO reqVO);

    /**
     * Checks a login password from LoginPwdVO and returns a String payload.
     */
    @ApiOperation(value = "校验登陆密码", httpMethod = "POST", notes = "校验登陆密码")
    @PostMapping(value = "/checkLoginPwd")
    @ApiImplicitParam(name = "reqVO", value = "校验登陆密码请求对象", required = true, dataType = "LoginPwdVO")
    @ApiResponses({
            // Only the network and validation codes are listed.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
    })
    BaseResponse<String> checkLoginPwd(@RequestBody LoginPwdVO reqVO);

    /**
     * The path uses a capital-case "updateUserInfo" segment. Spring path matching is
     * case-sensitive by default, so this does not share the lowercase "/updateuserinfo" prefix
     * used by the other profile routes.
     */
    @ApiOperation(value = "修改手机号", httpMethod = "POST", notes = "修改手机号")
    @PostMapping(value = "/updateUserInfo/phone")
    @ApiImplicitParam(name = "reqVO", value = "修改手机号请求对象", required = true, dataType = "UpdateUserInfoPhoneVO")
    @ApiResponses({
            // Only the network and validation codes are listed.
            @ApiResponse(code = 900000, message = "网络异常，请稍后重试"),
            @ApiResponse(code = 900101, message = "参数校验失败"),
    })
    BaseResponse<BaseIdRespVO> updateUserInfoPhone(@RequestBody UpdateUserInfoPhoneVO reqVO);
}
