/*
 * Wraps the club service's user endpoints (profiles, avatars, push registration, itcode and mobile
 * verification, the message center and personal configuration) as blocking HTTP calls. Each method
 * collects request values in a String map, then either folds them into the URL with
 * StringUtils.getParameterUrl and sends a query, or sends them as a POST form or multipart upload,
 * always passing the header map from SDKHeaderParams. The raw response body then goes to a static
 * parser on the result type, such as User.format or ItcodeBinder.formatTOStatus. Most methods turn
 * an HttpclientException into E_PRIVATE_KEY_EXCEPTION when its cause is an InvalidKeyException and
 * into E_NETWORK_CONNECT_TIMEOUT otherwise. Methods share only the endpoint URL fields, and no
 * call depends on an earlier one.
 */
package com.lenovo.club.user.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.IHttpClient;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.LenovoHttpClientFactory.SDKProperties;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.FileUtils;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.ItcodeBinder;
import com.lenovo.club.user.LogoutText;
import com.lenovo.club.user.MobileVerfy;
import com.lenovo.club.user.RegisterGifts;
import com.lenovo.club.user.User;
import com.lenovo.club.user.UserConfig;
import com.lenovo.club.user.UserMessages;
import com.lenovo.club.user.Users;
import com.lenovo.club.user.Verify;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no mutable state, only endpoint strings, so one instance can serve any number of calls;
 * every method creates a fresh client for its request.
 */
public class UserService {

	/**
	 * Each endpoint field joins the host system property with a fixed path once, when the instance
	 * is built. The property must be set before a UserService is constructed, and changing it
	 * later does not affect an existing instance.
	 */
	private final String ADD_USER_URL=System.getProperty(SDKProperties.host.key())+"/users/add";

	private final String SHOW_USER_URL=System.getProperty(SDKProperties.host.key())+"/users/show";

	private final String SHOW_CHECK_USER_URL=System.getProperty(SDKProperties.host.key())+"/users/show_check";

	private final String SHOW_BATCH_URL=System.getProperty(SDKProperties.host.key())+"/users/show_batch";

	private final String UPDATE_USER_URL=System.getProperty(SDKProperties.host.key())+"/users/update";

	private final String USER_UPLOAD_AVATAR=System.getProperty(SDKProperties.host.key())+"/users/upload_avatar";

	private final String SHOW_USER_COINS_URL=System.getProperty(SDKProperties.host.key())+"/users/show_coins";

	private final String USER_PUSH_REGISTER=System.getProperty(SDKProperties.host.key())+"/users/push_register";

	private final String USER_PUSH_REMOVE=System.getProperty(SDKProperties.host.key())+"/users/push_remove";

	private final String USER_SEND_VERCODE=System.getProperty(SDKProperties.host.key())+"/users/send_vercode";

	private final String USER_AUTH_VERCODE=System.getProperty(SDKProperties.host.key())+"/users/auth_vercode";

	private final String USER_BIND_ITCODE=System.getProperty(SDKProperties.host.key())+"/users/bind_itcode";

	private final String USER_IS_BIND_ITCODE=System.getProperty(SDKProperties.host.key())+"/users/is_bind_itcode";

	/**
	 * Read by isVerifyMobile, which sends a plain query with no parameters to this path.
	 */
	private final String USER_VERIFY_MOBILE=System.getProperty(SDKProperties.host.key())+"/users/is_publish";

	private final String USER_BIND_MOBILE=System.getProperty(SDKProperties.host.key())+"/users/is_bind_mobile";

	private final String SEND_MOBILE_VERCODE=System.getProperty(SDKProperties.host.key())+"/users/send_mobile_vercode";

	private final String VERFY_MOBILE_VERCODE=System.getProperty(SDKProperties.host.key())+"/users/bind_mobile_vercode";

	private final String REGISTER_GIFT_PACKAGE=System.getProperty(SDKProperties.host.key())+"/users/register_gift_package";

	/**
	 * The v2 letter list is sent as a POST form keyed by letterType, while the v3 list below is a
	 * GET query keyed by type; the two are not interchangeable.
	 */
	private final String MESSAGE_CENTER_LIST_URL=System.getProperty(SDKProperties.host.key())+"/mapi/v2/message/query/letterList";

	private final String MESSAGE_CENTER_LIST_URL_V2=System.getProperty(SDKProperties.host.key())+"/mapi/touch/v3/messageCenter/query/letterList";

	/**
	 * The delete endpoints follow the same split as the list ones: v2 takes letterType and v3
	 * takes type, and both are sent as POST forms.
	 */
	private final String MESSAGE_DELETE_URL=System.getProperty(SDKProperties.host.key())+"/mapi/v2/message/deleteLetter";

	private final String MESSAGE_DELETE_URL_V2=System.getProperty(SDKProperties.host.key())+"/mapi/touch/v3/messageCenter/deleteLetter";

	private final String USER_PERSONAL_BACKGROUND=System.getProperty(SDKProperties.host.key())+"/membercenter/personalConfig_v2";

	private final String USER_PERSONAL_BACKGROUND_V3=System.getProperty(SDKProperties.host.key())+"/membercenter/personalConfig_v3";

	/**
	 * Queried by getLogoutText, whose body is parsed by LogoutText.formatTOObject.
	 */
	private final String USER_NULLIFY_ACCOUNT_URL=System.getProperty(SDKProperties.host.key()) + "/authority/getLogoutText";

	private final String USER_BASE_INFO = System.getProperty(SDKProperties.host.key()) + "/users/baseInfo";// 用户基础信息查询

	private final String USER_DETAIL_INFO = System.getProperty(SDKProperties.host.key()) + "/users/detailInfo";// 用户详细资料

	private final String USER_OTHER_PAGE_INFO = System.getProperty(SDKProperties.host.key()) + "/users/otherPageInfo";// 其他用户个人主页资料

	private final String USER_GRADE_INFO = System.getProperty(SDKProperties.host.key()) + "/users/gradeInfo";

	private final String USER_DETAIL_INFO_V3 = System.getProperty(SDKProperties.host.key()) + "/mapi/backend/v3/users/detailInfo";// 用户详细资料 V3

	private final String SHOW_USER_URL_V3= System.getProperty(SDKProperties.host.key()) + "/mapi/backend/v3/users/show";


	/**
	 * Only non-blank nickname, gender, mobile and email are sent, so a blank value is left out
	 * rather than sent empty. register_channel is always included, because an int has no blank
	 * state; a channel of 3 becomes "3".
	 */
	public User add(SDKHeaderParams params,String nickname, String gender,String mobile, String email,int register_channel) throws MatrixException {
		Map<String, String> parameter = new HashMap<String, String>(5);
		if (!StringUtils.isBlank(nickname)) {
			parameter.put("nickname", String.valueOf(nickname));
		}
		if (!StringUtils.isBlank(gender)) {
			parameter.put("gender", String.valueOf(gender));
		}
		if (!StringUtils.isBlank(mobile)) {
			parameter.put("mobile", String.valueOf(mobile));
		}
		if (!StringUtils.isBlank(email)) {
			parameter.put("email", String.valueOf(email));
		}
		parameter.put("register_channel", String.valueOf(register_channel));

		String result = null;
		try {
			// The factory picks a client for the given URL, and the form map goes in the request
			// body, not the query string.
			IHttpClient client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_USER_URL);
			result = client.post(ADD_USER_URL, params.getHederaMap(), parameter).getBody();
		} catch (HttpclientException e) {
			// The cause is checked first so that a signing-key failure gets its own error code;
			// any other transport failure, including one with no cause, becomes the
			// network-timeout code.
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// Parsing happens only after a successful request; when the client throws, result stays
		// null and this line is never reached.
		return User.format(result);
	}

	/**
	 * Sends uid and show_type as a GET query. String.valueOf turns the byte showType into its
	 * decimal text, so 2 becomes "2", and a null uid is sent as the text null.
	 */
	public User show(SDKHeaderParams params,Long uid,byte showType) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(2);

		parameter.put("uid", String.valueOf(uid));
		parameter.put("show_type", String.valueOf(showType));

		String urlParameter;
		try {
			// Builds the full query URL from the map; an encoding failure is reported as
			// E_UNSUPPORTED_ENCODING before any network call is made.
			urlParameter = StringUtils.getParameterUrl(parameter, SHOW_USER_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.format(result);
	}


	/**
	 * Sends no parameters, so which user's coins come back depends only on the headers in params.
	 */
	public User showCoins(SDKHeaderParams params) throws MatrixException {

		String urlParameter = SHOW_USER_COINS_URL;

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {

			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.format(result);
	}

	/**
	 * Same request shape as show (uid and show_type as a query) but against the show_check path.
	 */
	public User showCheck(SDKHeaderParams params,Long uid,byte showType) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(2);

		parameter.put("uid", String.valueOf(uid));
		parameter.put("show_type", String.valueOf(showType));

		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter, SHOW_CHECK_USER_URL);
		} catch (UnsupportedEncodingException e2) {
			throw new MatrixException(
					ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.format(result);
	}

	/**
	 * Joins the ids into one comma-separated uids value: ids 3, 7 and 9 build "3,7,9," and the
	 * trailing comma is then removed. A null element is appended as the text null.
	 */
	public List<User> show_batch(SDKHeaderParams params,byte showType,Long... uids) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(2);

		StringBuffer tm = new StringBuffer();
		for (Long item : uids) {
			tm.append(item).append(",");
		}

		// With no ids the buffer is empty, and deleting from length minus one would start at index
		// -1 and throw. The guard makes an empty call send uids as an empty string instead.
		if (tm.length() > 0) {
			tm.delete(tm.length()-1, tm.length()); // 去掉末尾的逗号
		}

		parameter.put("uids", tm.toString());
		parameter.put("show_type", String.valueOf(showType));

		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter, SHOW_BATCH_URL);
		} catch (UnsupportedEncodingException e2) {

			throw new MatrixException(
					ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// The result is null, not an empty list, when Users.format yields null; otherwise it is
		// the list the parsed Users object holds.
		Users users =  Users.format(result);
		if(users == null)
			return null;
		else
			return users.getUsers();
	}

	/**
	 * POSTs only the non-blank optional strings. birthday is always sent, after the padding below.
	 */
	public User update(SDKHeaderParams params, String nickname, String gender,
			String address, String description, int birthday,String setting,
			String delivery_address,String delivery_name,String extInfo,String pic_id) throws MatrixException {

		Map<String,String> parameter = new HashMap<String,String>(2);

		if(!StringUtils.isBlank(nickname))
			parameter.put("nickname",nickname);

		if(!StringUtils.isBlank(gender))
			parameter.put("gender", gender);

		if(!StringUtils.isBlank(address))
			parameter.put("address", address);

		if(!StringUtils.isBlank(description))
			parameter.put("description", description);

		// Values of four or more decimal characters go as is, so 1225 stays "1225". Shorter ones
		// get exactly one leading zero, so 315 becomes "0315", 5 becomes "05" and 0 becomes "00".
		if(String.valueOf(birthday).length() > 3){
			parameter.put("birthday", String.valueOf(birthday));
		}else{
			parameter.put("birthday", "0"+String.valueOf(birthday));
		}

		if(!StringUtils.isBlank(setting))
			parameter.put("setting", setting);
		
		if(!StringUtils.isBlank(delivery_address))
			parameter.put("delivery_address", delivery_address);
		
		if(!StringUtils.isBlank(delivery_name))
			parameter.put("delivery_name", delivery_name);
		
		if(!StringUtils.isBlank(extInfo))
			parameter.put("extInfo", extInfo);
		
		if(!StringUtils.isBlank(pic_id))
			parameter.put("pic_id", pic_id);


		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(UPDATE_USER_URL);
			result = client.post(UPDATE_USER_URL, params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return User.format(result);
	}

	/**
	 * Reads the file's bytes through FileUtils.readFileFromDiskCache, then uploads them as the
	 * single multipart part named picture, with an empty text-parameter map.
	 */
	public User uploadFile(SDKHeaderParams params, String file) throws MatrixException {

		byte[] data = FileUtils.readFileFromDiskCache(file);

		// An empty map, not null, is passed for the text fields, since only the picture part
		// carries data.
		HashMap<String,String> parameter = new HashMap<String,String>(1);
		Map<String,byte[]> dataMap = new HashMap<String,byte[]>(1);
		dataMap.put("picture", data);

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_UPLOAD_AVATAR);
			result = client.upload(USER_UPLOAD_AVATAR,params.getHederaMap(),parameter,dataMap).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.format(result);
	}

	/**
	 * Same upload as the path-based overload, but takes bytes the caller has already loaded, so no
	 * disk read happens.
	 */
	public User uploadFile(SDKHeaderParams params, byte[] data) throws MatrixException {

		HashMap<String,String> parameter = new HashMap<String,String>(1);
		Map<String,byte[]> dataMap = new HashMap<String,byte[]>(1);
		dataMap.put("picture", data);

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_UPLOAD_AVATAR);
			result = client.upload(USER_UPLOAD_AVATAR,params.getHederaMap(),parameter,dataMap).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.format(result);
	}


	/**
	 * POSTs with a null form map, so the request carries only headers; User.formatTOStatus reduces
	 * the body to a boolean.
	 */
	public boolean userPushRegister(SDKHeaderParams params) throws MatrixException {

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_PUSH_REGISTER);
			result = client.post(USER_PUSH_REGISTER,params.getHederaMap(),null).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.formatTOStatus(result);
	}
	
	/**
	 * Counterpart of userPushRegister with the same header-only POST, sent to the push_remove
	 * path.
	 */
	public boolean userPushRemove(SDKHeaderParams params) throws MatrixException {

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_PUSH_REMOVE);
			result = client.post(USER_PUSH_REMOVE,params.getHederaMap(),null).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.formatTOStatus(result);
	}
	
	/**
	 * A blank itcode is left out, so the request then carries only headers;
	 * ItcodeBinder.formatTOStatus reduces the reply to a boolean.
	 */
	public boolean userSendVercode(SDKHeaderParams params, String itcode) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(1);
		if (!StringUtils.isBlank(itcode)) {
			parameter.put("itcode", String.valueOf(itcode));
		}
		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_SEND_VERCODE);
			result = client.post(USER_SEND_VERCODE,params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return ItcodeBinder.formatTOStatus(result);
	}


	/**
	 * Each of itcode and vercode is sent only when non-blank, so a blank one is missing from the
	 * form rather than empty.
	 */
	public boolean userAuthVercode(SDKHeaderParams params, String itcode,String vercode) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(2);
		if (!StringUtils.isBlank(itcode)) {
			parameter.put("itcode", itcode);
		}
		if (!StringUtils.isBlank(vercode)) {
			parameter.put("vercode", vercode);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_AUTH_VERCODE);
			result = client.post(USER_AUTH_VERCODE,params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return ItcodeBinder.formatTOStatus(result);
	}

	/**
	 * Same single-field form as userSendVercode, sent to the bind_itcode path; the reply is parsed
	 * the same way.
	 */
	public boolean userBindItcode(SDKHeaderParams params, String itcode) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(1);
		if (!StringUtils.isBlank(itcode)) {
			parameter.put("itcode", itcode);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_BIND_ITCODE);
			result = client.post(USER_BIND_ITCODE,params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return ItcodeBinder.formatTOStatus(result);
	}
	
	/**
	 * Header-only POST; unlike the three itcode calls above, it returns the whole parsed
	 * ItcodeBinder object instead of a status flag.
	 */
	public ItcodeBinder userIsBindItcode(SDKHeaderParams params) throws MatrixException {

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_IS_BIND_ITCODE);
			result = client.post(USER_IS_BIND_ITCODE,params.getHederaMap(),null).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return ItcodeBinder.format(result);
	}

	/**
	 * A GET with no parameters; the flag comes from MobileVerfy.formatTOStatus.
	 */
	public boolean isVerifyMobile(SDKHeaderParams params) throws MatrixException {

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_VERIFY_MOBILE);
			result = client.query(USER_VERIFY_MOBILE,params.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return MobileVerfy.formatTOStatus(result);
	}


	/**
	 * Header-only POST whose reply Verify.formatTOStatus parses into a Verify object rather than a
	 * boolean.
	 */
	public Verify userBindMobile(SDKHeaderParams params) throws MatrixException {

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_BIND_MOBILE);
			result = client.post(USER_BIND_MOBILE,params.getHederaMap(),null).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return Verify.formatTOStatus(result);
	}

	/**
	 * mobile is put into the form without a blank check, unlike the optional fields elsewhere in
	 * this class.
	 */
	public boolean sendMobileVercode(SDKHeaderParams params, String mobile) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(1);
		parameter.put("mobile", mobile);
		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SEND_MOBILE_VERCODE);
			// Both timeout parameters are raised to 20000 on this client only, after it is created
			// and before the request, which is the only point where the setting can affect this
			// call.
			client.setTimeOutParams(20000, 20000);
			result = client.post(SEND_MOBILE_VERCODE,params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return MobileVerfy.formatTOStatus(result);
	}

	/**
	 * Sends mobile and vercode unconditionally and uses the same raised timeouts as
	 * sendMobileVercode.
	 */
	public boolean verfyMobileVercode(SDKHeaderParams params, String mobile,String vercode) throws MatrixException {

		Map<String, String> parameter = new HashMap<String, String>(2);
		parameter.put("mobile", mobile);
		parameter.put("vercode", vercode);

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(VERFY_MOBILE_VERCODE);
			client.setTimeOutParams(20000, 20000);
			result = client.post(VERFY_MOBILE_VERCODE,params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return MobileVerfy.formatTOStatus(result);
	}

	/**
	 * A GET with no parameters and raised timeouts; RegisterGifts.formatTOStatus parses the body
	 * into a RegisterGifts object.
	 */
	public RegisterGifts registerGiftPackage(SDKHeaderParams params) throws MatrixException {

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(REGISTER_GIFT_PACKAGE);
			client.setTimeOutParams(20000, 20000);
			result = client.query(REGISTER_GIFT_PACKAGE,params.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return RegisterGifts.formatTOStatus(result);
	}


	/**
	 * 获取信件列表
	 * @param params
	 * @param letterType 信件类型
	 * @param pageSize
	 * @param score 分页位置，可为空
	 * @return
	 * @throws MatrixException
	 */
	public UserMessages getMessageCenterList(SDKHeaderParams params,String letterType,int pageSize,String score) throws MatrixException {


		// Sent as a POST form. letterType and pageSize are always present; score is added only
		// when it is neither null nor empty.
		Map<String,String> parameter = new HashMap<String,String>(4);

		parameter.put("letterType", letterType);
		parameter.put("pageSize",String.valueOf(pageSize));
		if (score != null && !StringUtils.isEmpty(score)) {
			parameter.put("score", score);
		}


		String body  = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MESSAGE_CENTER_LIST_URL);
			body = client.post(MESSAGE_CENTER_LIST_URL,params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			// Unlike most methods here, this keeps the original exception as the cause and does
			// not single out InvalidKeyException, so a key failure also surfaces as the timeout
			// code.
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT,e);
		}

		return UserMessages.format(body);
	}

	/**
	 * 获取信件列表
	 * @param params
	 * @param type
	 * @param pageSize
	 * @param score 分页位置，可为空
	 * @return
	 * @throws MatrixException
	 */
	public UserMessages getMessageCenterListV2(SDKHeaderParams params, String type,
													int pageSize, String score) throws MatrixException {

		// Builds a GET query in which the type key replaces letterType; the map has no size hint,
		// so it starts at HashMap's default capacity.
		Map<String, String> parameter = new HashMap<String, String>();
		parameter.put("type", type);
		parameter.put("pageSize", String.valueOf(pageSize));

		if (score != null && !StringUtils.isEmpty(score)) {
			parameter.put("score", score);
		}

		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter,
					MESSAGE_CENTER_LIST_URL_V2);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String body = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			body = client.query(urlParameter,params.getHederaMap())
					.getBody();
		} catch (HttpclientException e) {
			// Like the v2 list, it wraps the original exception and reports every transport
			// failure as the timeout code.
			throw new MatrixException(
					ExcepFactor.E_NETWORK_CONNECT_TIMEOUT,e);
		}

		return UserMessages.format(body);
	}

	/**
	 * 删除信件
	 * @param params
	 * @param letterType 信件类型
	 * @param score
	 * @return
	 * @throws MatrixException
	 */
	public DeleteMessage deleteMessageCenterList(SDKHeaderParams params,String letterType,String score) throws MatrixException {


		// POSTs letterType, plus score only when it is non-empty; DeleteMessage.format parses the
		// reply.
		Map<String,String> parameter = new HashMap<String,String>(3);

		parameter.put("letterType", letterType);
		if (score != null && !StringUtils.isEmpty(score)) {
			parameter.put("score", score);
		}


		String body  = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MESSAGE_DELETE_URL);
			body = client.post(MESSAGE_DELETE_URL,params.getHederaMap(),parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if(cause != null && cause instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return DeleteMessage.format(body);
	}

	/**
	 * 删除信件
	 *
	 * @param params
	 * @param type
	 * @param score
	 * @return
	 * @throws MatrixException
	 */
	public DeleteMessage deleteMessageCenterListV2(SDKHeaderParams params,
			String type, String score) throws MatrixException {

		// Same as the v2 delete except that the key is type; failures are split into key and
		// timeout errors.
		Map<String, String> parameter = new HashMap<String, String>(3);

		parameter.put("type", type);
		if (score != null && !StringUtils.isEmpty(score)) {
			parameter.put("score", score);
		}

		String body = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(MESSAGE_DELETE_URL_V2);
			body = client.post(MESSAGE_DELETE_URL_V2, params.getHederaMap(),
					parameter).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(
						ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(
					ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return DeleteMessage.format(body);
	}

	public UserConfig personalConfig(SDKHeaderParams params, int userVipType)
			throws MatrixException {

		/** GET Parameter */
		Map<String, String> parameter = new HashMap<String, String>(3);
		// appId and versionCode are copied out of the header params object and sent again as query
		// parameters alongside userVipType.
		parameter.put("appId", params.getAppId());
		parameter.put("versionCode", params.getVersionCode());
		parameter.put("userVipType", String.valueOf(userVipType));

		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter,
					USER_PERSONAL_BACKGROUND);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return UserConfig.format(result);
	}
	
	public UserConfig personalConfig3(SDKHeaderParams params, int userVipType, String rankVip)
			throws MatrixException {

		/** GET Parameter */
		Map<String, String> parameter = new HashMap<String, String>(3);
		parameter.put("appId", params.getAppId());
		parameter.put("versionCode", params.getVersionCode());
		parameter.put("userVipType", String.valueOf(userVipType));
		// rankVip is left out only when null, so an empty string is still sent, unlike score in
		// the message calls, which also drops empty values.
		if(rankVip != null){
			parameter.put("rankVip", rankVip);
		}

		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter,
					USER_PERSONAL_BACKGROUND_V3);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return UserConfig.format(result);
	}

	/**
	 * Queries the logout-text path with no parameters.
	 */
	public LogoutText getLogoutText(SDKHeaderParams params) throws MatrixException {
		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_NULLIFY_ACCOUNT_URL);
			result = client.query(USER_NULLIFY_ACCOUNT_URL,params.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return LogoutText.formatTOObject(result);
	}


	/**
	 * 用户基础信息查询
	 * @param params SDKHeaderParams
	 * @param uid 用户ID
	 * @param showType 显示类型
	 * @return
	 * @throws MatrixException
	 */
	public User getUserInfo(SDKHeaderParams params, long uid, byte showType) throws MatrixException {
		// uid is a primitive long here, so it can never be null. These query methods send the same
		// uid and show_type pair as show but to their own paths.
		Map<String,String> parameter = new HashMap<String, String>(2);
		parameter.put("uid", String.valueOf(uid));
		parameter.put("show_type", String.valueOf(showType));
		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter, USER_BASE_INFO);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			// Every HttpclientException, whatever its cause, becomes the timeout code; this method
			// does not check for a key failure.
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return User.format(result);
	}

	/**
	 * 查询用户详细资料
	 * @param params
	 * @param uid
	 * @param showType 显示类型
	 * @return
	 * @throws MatrixException
	 */
	public User getUserDetailInfo(SDKHeaderParams params, long uid, byte showType) throws MatrixException {
		// Identical request shape to getUserInfo, sent to the detailInfo path; failures are
		// reported only as the timeout code.
		Map<String,String> parameter = new HashMap<String, String>(2);
		parameter.put("uid", String.valueOf(uid));
		parameter.put("show_type", String.valueOf(showType));
		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter, USER_DETAIL_INFO);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return User.format(result);
	}

	/**
	 * 其他用户个人主页资料
	 * @param params
	 * @param uid
	 * @param showType 显示类型
	 * @return
	 * @throws MatrixException
	 */
	public User getOtherPageInfo(SDKHeaderParams params, long uid, byte showType) throws MatrixException {
		// Same uid and show_type query, sent to the otherPageInfo path and parsed with
		// User.format.
		Map<String,String> parameter = new HashMap<String, String>(2);
		parameter.put("uid", String.valueOf(uid));
		parameter.put("show_type", String.valueOf(showType));
		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter, USER_OTHER_PAGE_INFO);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return User.format(result);
	}

	/**
	 * 查询用户等级信息
	 * @param params
	 * @param uid
	 * @param showType 显示类型
	 * @return
	 * @throws MatrixException
	 */
	public User getGradeInfo(SDKHeaderParams params, long uid, byte showType) throws MatrixException {
		// Same query shape against the gradeInfo path; the reply is still parsed as a User.
		Map<String,String> parameter = new HashMap<String, String>(2);
		parameter.put("uid", String.valueOf(uid));
		parameter.put("show_type", String.valueOf(showType));
		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter, USER_GRADE_INFO);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return User.format(result);
	}

	/**
	 * V3查询用户详细资料
	 * @param params
	 * @param uid
	 * @param showType 显示类型
	 * @return
	 * @throws MatrixException
	 */
	public User getUserDetailInfoV3(SDKHeaderParams params, long uid, byte showType) throws MatrixException {
		// Same query shape against the v3 backend detailInfo path, with all failures reported as
		// the timeout code.
		Map<String,String> parameter = new HashMap<String, String>(2);
		parameter.put("uid", String.valueOf(uid));
		parameter.put("show_type", String.valueOf(showType));
		String urlParameter;
		try {
			urlParameter = StringUtils.getParameterUrl(parameter, USER_DETAIL_INFO_V3);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}

		String result = null;
		IHttpClient client;
		try {
			client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
			result = client.query(urlParameter,params.getHederaMap()).getBody();

		} catch (HttpclientException e) {
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return User.format(result);
	}

    /**
     * V3查询用户信息
     * @param params  SDKHeaderParams
     * @param uid 用户ID
     * @param showType 显示类型
     * @return
     * @throws MatrixException
     */
    public User showV3(SDKHeaderParams params,Long uid,byte showType) throws MatrixException {

        // The v3 counterpart of show: it takes a boxed Long uid as show does and, unlike the other
        // v3 query, splits key failures from network ones.
        Map<String, String> parameter = new HashMap<String, String>(2);

        parameter.put("uid", String.valueOf(uid));
        parameter.put("show_type", String.valueOf(showType));

        String urlParameter;
        try {
            urlParameter = StringUtils.getParameterUrl(parameter, SHOW_USER_URL_V3);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String result = null;
        IHttpClient client;
        try {
            client = LenovoHttpClientFactory.createHttpClientInstanceByUrl(urlParameter);
            result = client.query(urlParameter,params.getHederaMap()).getBody();

        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return User.format(result);
    }

}
