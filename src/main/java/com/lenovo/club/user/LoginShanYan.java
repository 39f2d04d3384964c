/*
 * Holds a login result carrying Lenovo ID, session, token, passport and item id, plus a cookie key
 * and value instead of the issue message and tgt that LoginInfo carries. format requires a
 * top-level status of 0 and hands the nested res node to formatTOObject, which copies each key
 * through the setters. A non-zero status becomes a service exception built from the reply, and a
 * null reply gives null.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 用户登录信息实体
 */
public class LoginShanYan implements Serializable {
	/**
	 * sessionid
	 */
	private String sessionid;

	private String token;

	/**
	 * LenovoID号码
	 */
	private long lenovoid;

	private String cerpPassport;

	private int itemid;

	/**
	 * cookie的key
	 */
	private String cookiekey;

	/**
	 * cookie的值
	 */
	private String cookieval;

	public long getLenovoid() {
		return lenovoid;
	}

	public void setLenovoid(long lenovoid) {
		this.lenovoid = lenovoid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getCerpPassport() {
		return cerpPassport;
	}

	public void setCerpPassport(String cerpPassport) {
		this.cerpPassport = cerpPassport;
	}

	/**
	 * The accessors are spelled ItemID, while the field and the JSON key are itemid.
	 */
	public int getItemID() {
		return itemid;
	}

	public void setItemID(int itemID) {
		this.itemid = itemID;
	}

	public String getCookiekey() {
		return cookiekey;
	}

	public void setCookiekey(String cookiekey) {
		this.cookiekey = cookiekey;
	}

	public String getCookieval() {
		return cookieval;
	}

	public void setCookieval(String cookieval) {
		this.cookieval = cookieval;
	}

	/**
	 * A null string returns null; any status other than 0 throws a service exception built from
	 * the full reply text.
	 */
	public static LoginShanYan format(String json) throws MatrixException {
		if (null != json) {
			JsonWrapper jw = new JsonWrapper(json);
			if (0 == jw.getInt("status", -1)) {
				// Fields are read from the nested res object, not from the envelope that holds
				// status.
				JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));
				return formatTOObject(res.getRootNode());
			} else {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(json));
			}
		}
		return null;
	}

	/**
	 * A null node raises E_JSON_NULL rather than giving an empty instance.
	 */
	public static LoginShanYan formatTOObject(JsonNode jsonNode)
			throws MatrixException {
		if (null == jsonNode)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper json = new JsonWrapper(jsonNode);
		LoginShanYan result = new LoginShanYan();
		// Each key matches its field name except cerp-passport, which fills cerpPassport.
		result.setLenovoid(json.getLong("lenovoid"));
		result.setSessionid(json.getString("sessionid"));
		result.setToken(json.getString("token"));
		result.setCerpPassport(json.getString("cerp-passport"));
		// itemid lands in an int field, so it can never be null, unlike the string fields.
		result.setItemID(json.getInt("itemid"));
		// The cookie pair is kept as two separate strings, cookiekey and cookieval, copied without
		// change.
		result.setCookiekey(json.getString("cookiekey"));
		result.setCookieval(json.getString("cookieval"));
		return result;
	}

	@Override
	public String toString() {
		// Strings are single-quoted and numbers are not; a fresh instance prints lenovoid=0,
		// itemid=0 and 'null' for each string.
		return "LoginShanYan{" +
				"lenovoid=" + lenovoid +
				", sessionid='" + sessionid + '\'' +
				", token='" + token + '\'' +
				", cerpPassport='" + cerpPassport + '\'' +
				", itemid=" + itemid +
				", cookiekey='" + cookiekey + '\'' +
				", cookieval='" + cookieval + '\'' +
				'}';
	}
}
