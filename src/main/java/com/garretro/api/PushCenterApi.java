package com.garretro.api;

import com.garretro.api.pojo.vo.pushcenter.SmsSendAuthCodeReq;
import com.garretro.api.pojo.vo.pushcenter.SmsSendAuthCodeRsp;
import com.garretro.api.pojo.vo.pushcenter.SmsSendAuthCodeWithImageReqVO;
import com.garretro.api.pojo.vo.pushcenter.SmsVerifiAuthCodeReqVO;
import com.garretro.api.pojo.vo.pushcenter.VercodeRespVo;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 短信通知中心信息管理类
 *
 */
@RequestMapping("/pushcenter")
@Api(tags = "推送服务操作类")
public interface PushCenterApi {

	/**
	 * 发送短信验证码
	 * @param mobile
	 * @return
	 */
	@PostMapping(value = "/send/authcode")
	@ApiOperation(value = "发送短信验证码",httpMethod = "POST",notes = "发送短信验证码")
	BaseResponse<SmsSendAuthCodeRsp> sendAuthCode(@RequestBody SmsSendAuthCodeReq mobile) ;

	/**
	 * 获取验证码带图片的
	 */
	@ApiOperation(value = "需要验证图片验证码通过后发送验证码的短信接口",httpMethod = "POST", notes = "需要验证图片验证码通过后发送验证码的短信接口")
	@ApiImplicitParam(name="reqVO",value = "需要验证图片验证码通过后发送验证码的短信接口",required = true,dataType = "SmsSendAuthCodeWithImageReqVO")
	@RequestMapping(value = "/getsmscodebyimage",method = RequestMethod.POST)
	BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithImage(@RequestBody SmsSendAuthCodeWithImageReqVO reqVO);

	/**
	 * 验证短信验证码
	 * @param reqVO
	 */
	@ApiOperation(value = "验证短信验证码接口",httpMethod = "POST", notes = "验证短信验证码接口")
	@ApiImplicitParam(name="reqVO",value = "验证短信验证码接口",required = true,dataType = "SmsVerifiAuthCodeReqVO")
	@RequestMapping(value = "/verifismsauthcode",method = RequestMethod.POST)
	BaseResponse<Object> verifiSmsAuthCode(@RequestBody SmsVerifiAuthCodeReqVO reqVO);

	/**
	 * 给特定手机号发送验证码 ，通过签名信息（MD5）
	 * @param sign 签名信息（MD5）
	 * @param req origin
	 * @return
	 */
	@PostMapping(value = "/sign/send/authcode")
	@ApiOperation(value = "（加密）发送短信验证码",httpMethod = "POST",notes = "发送短信验证码")
	BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithMd5(
			@RequestHeader("sign") String sign,
			@RequestBody SmsSendAuthCodeReq req);

	/**
	 * 获取图文验证码
	 */
	@GetMapping(value = "/getVercode")
	@ApiOperation(value = "获取图文验证码",httpMethod = "GET")
	BaseResponse<VercodeRespVo> getVercode(
			@RequestParam(value = "width",required = false,defaultValue = "100") int width,
			@RequestParam(value = "height",required = false,defaultValue = "40") int height);
}
