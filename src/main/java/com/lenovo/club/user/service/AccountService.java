/*
 * Wraps account operations (SMS codes, code and password login, registration, enterprise data,
 * third-party login, password change and reset, logout, ticket lookup, one-click login) as HTTP
 * calls to one host read from a system property. Each method builds a map of string parameters and
 * sends it with the header map from SDKHeaderParams. The map goes either as a POST body or, for
 * some lookups, encoded into the URL by StringUtils.getParameterUrl and sent through query. Every
 * method maps HttpclientException to a MatrixException. A cause of InvalidKeyException becomes a
 * private-key error and anything else a connect-timeout error. The response body goes to the
 * static format method of the matching result type. The instance holds no mutable state; its URL
 * fields are fixed when it is constructed.
 */
package com.lenovo.club.user.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.user.AccountExistResult;
import com.lenovo.club.user.ChangePasswordResult;
import com.lenovo.club.user.EmailState;
import com.lenovo.club.user.EnterpriseInfo;
import com.lenovo.club.user.EnterpriseStatus;
import com.lenovo.club.user.ImgCodeResult;
import com.lenovo.club.user.LoginInfo;
import com.lenovo.club.user.LoginResult;
import com.lenovo.club.user.LoginShanYan;
import com.lenovo.club.user.LogoutState;
import com.lenovo.club.user.SMSNewResult;
import com.lenovo.club.user.SMSResult;
import com.lenovo.club.user.SmsState;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.ThirdLoginResult;
import com.lenovo.club.user.UserTgt;
import com.lenovo.club.user.VerifyResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户帐号操作服务，包括登录，注册，认证，修改密码等操作
 */
public class AccountService {

	private final String SEND_SMS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/send_sms";

	private final String LOGIN_VERCODE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/login";

	private final String REGISTER_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/regist";

	private final String GET_ENTERPRISE_INFO_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/getEnterpriseInfo";

	private final String UPDATE_ENTERPRISE_INFO_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/updateEnterpriseInfo";

	private final String SEND_ENTERPRISE_EMAIL_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/sendEnterpriseEmail";

	/**
	 * The endpoints from here on, up to the password SMS one, share the "/mapi/v2/lenovoid" path
	 * prefix, unlike the "/users" endpoints above.
	 */
	private final String LOGIN_BIND_THRID_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/bindthird/login";

	private final String MOFIDY_PASSWORD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/modify/password";

	private final String LOGIN_PASSWORD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/password/login";

	private final String UPDATE_PASSWORD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/update/password";

	private final String SEND_SMS_URL_V2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/send/sms";

	/**
	 * Used by logoutUser, which appends the parameters to this URL as a query string instead of
	 * posting them.
	 */
	private final String LOGOU_USER = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/authority/logoutUser";

	private final String USER_TGT = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/get_user_tgt";

	//图形验证码获取
	private final String FORGOT_PASSWORD_IMG_CODE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/forgot/password/imgCode";

	//短信验证码获取接口
	private final String FORGOT_PASSWORD_SMS_CODE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/forgot/password/send/sms";

	//判断当前用户的账号是否已经存在
	private final String ACCOUNT_EXIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/exist";

	//根据用户tgt获取st
	private final String LENOVO_ST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/st";

	//用户短信验证码校验
	private final String VERIFY_CAPTCHA_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/sms/verify/captcha";
	
	//一键登录
	private final String LOGIN_SHANYAN_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/oneClickLogin";
	
	/**
	 * Posted to by changePassword with the old and new password only; the header map is the only
	 * other input.
	 */
	private final String CHANGE_PASSWORD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/settingPwd";
	/**
	 * 发送短信
	 * @param mobile String 手机号
	 * @param isReg byte 是否是注册流程注册流程为1;非注册流程为0,可用来判断是否是新用户
	 * @param key String 用户key
	 * @return Boolean 是否发送成功
	 * @throws MatrixException 异常反馈
	 */
	public Boolean sendSms(SDKHeaderParams header, String mobile, byte isReg, String key) throws MatrixException {
		// The initial capacity of 3 matches the three entries put below.
		Map<String, String> params = new HashMap<String, String>(3);
		// The mobile check runs before any request is built. Both null and empty fail, and they
		// fail with an unchecked NullPointerException, not a MatrixException, so callers that
		// catch only MatrixException will not see it.
		if (StringUtils.isEmpty(mobile))
			throw new NullPointerException("The mobile is null");
		params.put("mobile", mobile);
		// The byte is sent as its decimal text, so 1 becomes "1" and 0 becomes "0"; no range check
		// is made.
		params.put("isReg", String.valueOf(isReg));
		// key is put without a check, so a null key is stored as a null map value.
		params.put("key", key);

		String body;
		try {
			// A client is obtained from the factory for this URL on every call, and the same URL
			// is passed again to post. The parameters travel as the POST payload.
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SEND_SMS_URL)
					.post(SEND_SMS_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			// Only the direct cause is inspected. An InvalidKeyException wrapped one level deeper
			// does not match and is reported as a timeout.
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				// Every other failure, including one with no cause at all, is reported as a
				// network connect timeout, whatever really went wrong.
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// SmsState.format turns the raw body into the Boolean returned to the caller.
		return SmsState.format(body);
	}

	/**
	 * 验证码登录
	 *
	 * @param mobile  用户手机号
	 * @param captcha 用户验证码
	 * @return LoginInfo 用户信息
	 *
	 * @throws MatrixException 异常反馈
	 */
	public LoginInfo loginVerCode(SDKHeaderParams header, String mobile, String captcha, String key) throws MatrixException {
		// Sends the same three fields as userTgt but to the login endpoint, and parses the reply
		// as LoginInfo. Only mobile is checked; captcha and key go as given.
		Map<String, String> params = new HashMap<String, String>(3);
		if (StringUtils.isEmpty(mobile))
			throw new NullPointerException("The mobile is null");
		params.put("mobile", mobile);
		params.put("captcha", captcha);
		params.put("key", key);
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LOGIN_VERCODE_URL)
					.post(LOGIN_VERCODE_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return LoginInfo.format(body);
	}

	/**
	 * 注册个人账户
	 *
	 * @param mobile  用户手机号
	 * @param captcha 用户验证码
	 * @param pwd     用户密码
	 * @return LoginInfo 用户信息
	 *
	 * @throws MatrixException 异常反馈
	 */
	public LoginInfo registerNormalAccount(SDKHeaderParams header, String mobile, String captcha, String pwd, String key) throws MatrixException {
		// Delegates with isEnterprise 0 and null enterprise fields. Because the enterprise checks
		// fire only for the value 1, those nulls pass through into the map.
		return registerEnterpriseAccount(header, mobile, captcha, pwd, (byte) 0, null, null, null, key);
	}

	/**
	 * 注册企业账户
	 *
	 * @param mobile           用户手机号
	 * @param captcha          用户验证码
	 * @param pwd              用户密码
	 * @param isEnterprise     是否注册为企业账户,默认为0，注册为企业账户非0
	 * @param enterpriseName   企业名称
	 * @param enterpriseEmail  企业邮箱
	 * @param enterpriseIdNumb 企业注册号
	 * @return LoginInfo 用户信息
	 * @throws MatrixException 异常反馈
	 */
	public LoginInfo registerEnterpriseAccount(SDKHeaderParams header, String mobile, String captcha, String pwd, byte isEnterprise, String enterpriseName, String enterpriseEmail, String enterpriseIdNumb, String key) throws MatrixException {
		// The capacity of 8 matches the eight keys put below: mobile, captcha, pwd, isEnterprise,
		// three enterprise fields and key.
		Map<String, String> params = new HashMap<String, String>(8);
		if (StringUtils.isEmpty(mobile))
			throw new NullPointerException("The mobile is null");
		params.put("mobile", mobile);
		params.put("captcha", captcha);
		params.put("pwd", pwd);
		params.put("isEnterprise", String.valueOf(isEnterprise));
		// Each enterprise field is checked only when isEnterprise is exactly 1. A value such as 2
		// is sent as "2" without these checks. A failed check throws before any request is made,
		// so nothing partial is sent.
		if (isEnterprise == 1 && StringUtils.isEmpty(enterpriseName))
			throw new NullPointerException("The enterpriseName is null");
		params.put("enterpriseName", enterpriseName);

		if (isEnterprise == 1 && StringUtils.isEmpty(enterpriseEmail))
			throw new NullPointerException("The enterpriseEmail is null");
		params.put("enterpriseEmail", enterpriseEmail);

		if (isEnterprise == 1 && StringUtils.isEmpty(enterpriseIdNumb))
			throw new NullPointerException("The enterpriseIdNumber is null");
		// The map key is "enterpriseIdNumber", while the Java parameter is enterpriseIdNumb and
		// the error text also says enterpriseIdNumber.
		params.put("enterpriseIdNumber", enterpriseIdNumb);

		params.put("key", key);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(REGISTER_URL)
					.post(REGISTER_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// Registration returns the same LoginInfo type as code login, parsed from this endpoint's
		// body.
		return LoginInfo.format(body);
	}

	/**
	 * 根据登录态获取企业信息
	 *
	 * @return EnterpriseInfo 企业信息
	 *
	 * @throws MatrixException 异常反馈
	 */
	public EnterpriseInfo getEnterpriseInfo(SDKHeaderParams header) throws MatrixException {
		// Takes no parameters, so the header map is the only input identifying the caller; the
		// request is sent through query, not post.
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(GET_ENTERPRISE_INFO_URL)
					.query(GET_ENTERPRISE_INFO_URL, header.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return EnterpriseInfo.format(body);
	}

	/**
	 * 修改企业信息
	 *
	 * @param enterpriseName   企业的名称
	 * @param enterpriseEmail  企业邮箱
	 * @param enterpriseIdNumb 企业公司编号
	 * @return 是否修改成功
	 * @throws MatrixException 异常反馈
	 */
	public EnterpriseStatus updateEnterpriseInfo(SDKHeaderParams header, String enterpriseName, String enterpriseEmail, String enterpriseIdNumb) throws MatrixException {
		// Unlike registration, none of the three fields is checked, so null or empty values are
		// sent as they are. The map keys match those used in registerEnterpriseAccount.
		Map<String, String> params = new HashMap<String, String>(3);
		params.put("enterpriseName", enterpriseName);
		params.put("enterpriseEmail", enterpriseEmail);
		params.put("enterpriseIdNumber", enterpriseIdNumb);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(UPDATE_ENTERPRISE_INFO_URL)
					.post(UPDATE_ENTERPRISE_INFO_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return EnterpriseStatus.format(body);
	}

	/**
	 * 发送认证邮件
	 *
	 * @return Boolean
	 * @throws MatrixException 异常反馈
	 */
	public Boolean sendEnterpriseEmail(SDKHeaderParams header) throws MatrixException {
		// Sent through query with the header map only; EmailState.format turns the body into the
		// returned Boolean.
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SEND_ENTERPRISE_EMAIL_URL)
					.query(SEND_ENTERPRISE_EMAIL_URL, header.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return EmailState.format(body);
	}

	/**
	 * 第三方账号登录
	 *
	 * @param msisdn            登录方式(用户名)
	 * @param lang              语言
	 * @param source            source
	 * @param deviceIdType      设备ID类别
	 * @param deviceId          设备ID
	 * @param deviceCategory    设备类别
	 * @param deviceVendor      设备厂商
	 * @param deviceFamily      操作系统
	 * @param deviceModel       手机型号
	 * @param imsi               IMSI号码
	 * @param password           密码
	 * @param thirdPartyName     第三方名称
	 * @param appKey             也就是第三方提供的app_key
	 * @param accessToken        第三方提供的access_token
	 * @param refreshToken       刷新的token
	 * @param oauthVersion       oauth版本
	 * @param regist             regist
	 * @param thirdDesc          第三方描述
	 * @return 第三方用户信息
	 * @throws MatrixException
	 */
	public ThirdLoginResult bindThirdLogin(SDKHeaderParams header, String msisdn, String lang, String source, String deviceIdType, String deviceId,
										   String deviceCategory, String deviceVendor, String deviceFamily, String deviceModel, String imsi,
										   String password, String thirdPartyName, String appKey, String accessToken,
										   String refreshToken, String oauthVersion, String regist, String thirdDesc) throws MatrixException {
		// The capacity of 18 equals the largest possible map. Eight keys are always put, even when
		// null: msisdn, lang, password, thirdpartyname, appkey, accesstoken, oauthversion and
		// regist. Ten optional keys are put only when non-empty. The keys are lower-case forms
		// that differ from the Java names, for example deviceIdType becomes "deviceidtype".
		Map<String, String> params = new HashMap<String, String>(18);
		params.put("msisdn", msisdn);
		params.put("lang", lang);
		// Empty optional values are left out entirely rather than sent blank. For example, a
		// deviceId of "" means no "deviceid" key appears in the request.
		if (!StringUtils.isEmpty(source)) params.put("source", source);
		if (!StringUtils.isEmpty(deviceIdType)) params.put("deviceidtype", deviceIdType);
		if (!StringUtils.isEmpty(deviceId)) params.put("deviceid", deviceId);
		if (!StringUtils.isEmpty(deviceCategory)) params.put("devicecategory", deviceCategory);
		if (!StringUtils.isEmpty(deviceVendor)) params.put("devicevendor", deviceVendor);
		if (!StringUtils.isEmpty(deviceFamily)) params.put("devicefamily", deviceFamily);
		if (!StringUtils.isEmpty(deviceModel)) params.put("devicemodel", deviceModel);
		if (!StringUtils.isEmpty(imsi)) params.put("imsi", imsi);
		params.put("password", password);
		params.put("thirdpartyname", thirdPartyName);
		params.put("appkey", appKey);
		params.put("accesstoken", accessToken);
		if (!StringUtils.isEmpty(refreshToken)) params.put("refreshtoken", refreshToken);
		// oauthVersion and regist are always put, even though the optional device and token fields
		// around them are filtered.
		params.put("oauthversion", oauthVersion);
		params.put("regist", regist);
		if (!StringUtils.isEmpty(thirdDesc)) params.put("thirddesc", thirdDesc);
		String body;
		try {
			// The call chain is split before post, but it is the same factory-then-post sequence
			// used by the other POST methods.
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LOGIN_BIND_THRID_URL).
					post(LOGIN_BIND_THRID_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return ThirdLoginResult.format(body);
	}

	/**
	 * 用账户密码登录获取用户TGT
	 *
	 * @param password 用户的密码
	 * @param shopId   渠道标识
	 * @param account  用户登录账户
	 * @throws MatrixException
	 */
	public LoginResult login(
			SDKHeaderParams header,
			String password, // 密码
			String shopId, // 渠道标识
			String account) throws MatrixException {

		// Sends the three credentials unchecked; the reply is parsed by LoginResult.format.
		Map<String, String> params = new HashMap<String, String>(3);
		params.put("password", password);
		params.put("shopId", shopId);
		params.put("account", account);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LOGIN_PASSWORD_URL)
					.post(LOGIN_PASSWORD_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return LoginResult.format(body);
	}

	/**
	 * Ten fields, matching the capacity. The keys are mostly lower-case, but "osVersion" keeps its
	 * capital, and the deviceId parameter is sent under "deviceid".
	 */
	public SMSResult updatePassword(SDKHeaderParams header,
									String password, // 密码
									String verifycode,// 验证码
									String deviceidtype, // 设备ID类型
									String osVersion, // 操作系统号
									String source, // 渠道标识
									String lang, // 语言
									String type, // 类型
									String areacode, // 地区代码
									String deviceId, // 设备ID
									String account // 登录帐号
	) throws MatrixException {
		// None of the fields is checked; a null argument becomes a null value under its key.
		Map<String, String> params = new HashMap<String, String>(10);
		params.put("password", password);
		params.put("verifycode", verifycode);
		params.put("deviceidtype", deviceidtype);
		params.put("osVersion", osVersion);
		params.put("source", source);
		params.put("lang", lang);
		params.put("type", type);
		params.put("areacode", areacode);
		params.put("deviceid", deviceId);
		params.put("account", account);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(UPDATE_PASSWORD_URL)
					.post(UPDATE_PASSWORD_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// The reply is parsed with the same SMSResult type that sendSMS uses.
		return SMSResult.format(body);
	}

	/**
	 * A separate method from sendSms, whose name differs only in case. It posts to the v2 SMS URL,
	 * takes account instead of mobile, makes no empty check, and returns SMSResult instead of
	 * Boolean.
	 */
	public SMSResult sendSMS(SDKHeaderParams header,
							 String lang, // 语言
							 String type, // 类型
							 String areacode, // 区域
							 String devicevendor, // 设备厂商
							 String account // 账户
	) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(5);
		params.put("lang", lang);
		params.put("type", type);
		params.put("areacode", areacode);
		params.put("devicevendor", devicevendor);
		params.put("account", account);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SEND_SMS_URL_V2)
					.post(SEND_SMS_URL_V2, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return SMSResult.format(body);
	}

	/**
	 * Logout parameters are encoded into the URL and sent through query, not posted as a body.
	 */
	public LogoutState logoutUser(SDKHeaderParams header, String tgt, String reason, String loginName) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(3);
		params.put("tgt", tgt);
		// reason is already a String, so String.valueOf resolves to the Object overload; a null
		// reason is sent as the text "null", not omitted.
		params.put("reason", String.valueOf(reason));
		params.put("loginName", loginName);
		String get_param;
		try {
			// getParameterUrl joins the map onto LOGOU_USER as a query string. Its
			// UnsupportedEncodingException is turned into a MatrixException before any network
			// call.
			get_param = StringUtils.getParameterUrl(params, LOGOU_USER);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			// The client is chosen from the full URL, query string included, and the same string
			// is passed to query.
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(get_param)
					.query(get_param, header.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return LogoutState.format(body);
	}

	/**
	 * Takes the same inputs and runs the same mobile check as loginVerCode, but posts to USER_TGT
	 * and parses the reply as UserTgt.
	 */
	public UserTgt userTgt(SDKHeaderParams header, String mobile, String captcha, String key) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(3);
		if (StringUtils.isEmpty(mobile)) throw new NullPointerException("The mobile is null");
		params.put("mobile", mobile);
		params.put("captcha", captcha);
		params.put("key", key);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_TGT)
					.post(USER_TGT, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return UserTgt.format(body);
	}

	/**
	 * 图形验证码获取接口
	 *
	 * @throws MatrixException
	 */
	public ImgCodeResult forgotImgCode(SDKHeaderParams header, String randomKey) throws MatrixException {
		// The single randomKey entry is posted. forgotSmsCode sends a value under the same
		// "randomKey" name together with the code.
		Map<String, String> params = new HashMap<String, String>(1);
		params.put("randomKey", randomKey);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(FORGOT_PASSWORD_IMG_CODE_URL)
					.post(FORGOT_PASSWORD_IMG_CODE_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return ImgCodeResult.format(body);
	}

	/**
	 * code, randomKey and destination are all posted unchecked, and the reply is parsed by
	 * SMSNewResult.format.
	 */
	public SMSNewResult forgotSmsCode(SDKHeaderParams header, String code, String randomKey, String destination) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(3);
		params.put("code", code);
		params.put("randomKey", randomKey);
		params.put("destination", destination);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(FORGOT_PASSWORD_SMS_CODE_URL)
					.post(FORGOT_PASSWORD_SMS_CODE_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return SMSNewResult.format(body);
	}

	/**
	 * destination is URL-encoded into the query string of ACCOUNT_EXIST_URL; encoding failure and
	 * network failure map to different MatrixException factors.
	 */
	public AccountExistResult accountExist(SDKHeaderParams header, String destination) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(1);
		params.put("destination", destination);

		String get_param;
		try {
			get_param = StringUtils.getParameterUrl(params, ACCOUNT_EXIST_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(get_param)
					.query(get_param, header.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return AccountExistResult.format(body);
	}

	/**
	 * The tgt goes into the URL's query string, so it is sent as part of the request URL rather
	 * than in a body.
	 */
	public StResult getSt(SDKHeaderParams header, String tgt) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(1);
		params.put("tgt", tgt);

		String get_param;
		try {
			get_param = StringUtils.getParameterUrl(params, LENOVO_ST_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(get_param)
					.query(get_param, header.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return StResult.format(body);
	}

	/**
	 * Both account and captcha are encoded into the URL and sent through query; the reply is
	 * parsed by VerifyResult.format.
	 */
	public VerifyResult verifyCaptcha(SDKHeaderParams header, String account, String captcha) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(2);
		params.put("account", account);
		params.put("captcha", captcha);

		String get_param;
		try {
			get_param = StringUtils.getParameterUrl(params, VERIFY_CAPTCHA_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(get_param)
					.query(get_param, header.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return VerifyResult.format(body);
	}
	
	/**
	 * Passes "" as identCertificate, which the isEmpty check in the three-argument form then
	 * leaves out of the request.
	 */
	public LoginShanYan loginShanYan(SDKHeaderParams header, String token) throws MatrixException {
		return loginShanYan(header, token, "");
	}
	
	/**
	 * Capacity 3 covers the two fixed entries plus the optional identCertificate.
	 */
	public LoginShanYan loginShanYan(SDKHeaderParams header, String token, String identCertificate) throws MatrixException {
		Map<String, String> params = new HashMap<String, String>(3);
		params.put("oneClickLoginToken", token);
		// The token type is always the constant "2", whatever token is passed.
		params.put("oneClickLoginTokenType", "2");
		//认证参数为空时不传
		if (!StringUtils.isEmpty(identCertificate)) params.put("identCertificate", identCertificate);

		String body;
		try {
			body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LOGIN_SHANYAN_URL)
					.post(LOGIN_SHANYAN_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		return LoginShanYan.format(body);
	}
	
	/**
	 * 修改密码
	 * @param header header请求头
	 * @param oldPwd 旧密码
	 * @param newPwd 新密码
	 * @return {@link ChangePasswordResult}
	 * @throws MatrixException
	 */
	public ChangePasswordResult changePassword(SDKHeaderParams header, String oldPwd, String newPwd) throws MatrixException {
		// Only two entries are put, so the capacity of 3 leaves one slot unused. Neither password
		// is checked before sending.
		Map<String, String> params = new HashMap<String, String>(3);
		params.put("oldPwd", oldPwd);
		params.put("newPwd", newPwd);

		String responceText;
		try {
			responceText = LenovoHttpClientFactory.createHttpClientInstanceByUrl(CHANGE_PASSWORD_URL)
					.post(CHANGE_PASSWORD_URL, header.getHederaMap(), params).getBody();
		} catch (HttpclientException e) {
			// This uses instanceof without a null test. instanceof is false for a null cause, so
			// the mapping matches the other methods: a null cause becomes a timeout.
			if (e.getCause() instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// The body, held here as responceText, is parsed by ChangePasswordResult.format.
		return ChangePasswordResult.format(responceText);
	}
}
