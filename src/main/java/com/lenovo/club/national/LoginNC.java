/*
 * Holds the login result of a national certificate call. It carries a Lenovo ID, session and token
 * values, a passport, an item number, a cookie key/value pair, an existence flag kept as text and
 * an identity certificate. format validates the response envelope and passes its "res" node to
 * formatTOObject, which fills one instance field by field from the matching JSON keys.
 */
package com.lenovo.club.national;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LoginNC implements Serializable {

	//lenovoid
	private long lenovoid;

	//sessionid
	private String sessionid;

	//token
	private String token;

	//cerp-passport
	private String cerpPassport;

	//itemid
	private int itemid;

	//cookiekey
	private String cookiekey;

	//cookieval
	private String cookieval;

	//isExist
	private String isExist;

	//identCertificate
	private String identCertificate;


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
	 * The accessors are spelled ItemID while the field and the JSON key are itemid.
	 */
	public int getItemID() {
		return itemid;
	}

	public void setItemID(int itemid) {
		this.itemid = itemid;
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

	public String getIsExist() {
		return isExist;
	}

	public void setIsExist(String isExist) {
		this.isExist = isExist;
	}

	public String getIdentCertificate() {
		return identCertificate;
	}

	public void setIdentCertificate(String identCertificate) {
		this.identCertificate = identCertificate;
	}

	/**
	 * A null body yields null. A status other than 0, including the -1 fallback, throws a
	 * MatrixException derived from the full JSON text, so no partial object is returned.
	 */
	public static LoginNC format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper tmpWrapper = new JsonWrapper(json);
			int tmpStatus = tmpWrapper.getInt("status", -1);
			if (tmpStatus != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
			JsonNode tmpJsonNode = tmpWrapper.getJsonNode("res");
			JsonWrapper secondWrapper = new JsonWrapper(tmpJsonNode);
			return formatTOObject(secondWrapper.getRootNode());
		} else {
			return null;
		}
	}

	/**
	 * Public so callers holding an already parsed node can skip the envelope check; a null node
	 * throws E_JSON_NULL.
	 */
	public static LoginNC formatTOObject(JsonNode nodeRoot)
			throws MatrixException {
		if (nodeRoot == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper wrapper = new JsonWrapper(nodeRoot);
		LoginNC tmpObject = new LoginNC();
		tmpObject.setLenovoid(wrapper.getLong("lenovoid"));
		tmpObject.setSessionid(wrapper.getString("sessionid"));
		tmpObject.setToken(wrapper.getString("token"));
		// The wire key is hyphenated, cerp-passport, unlike the Java field name, so renaming
		// either side breaks this mapping.
		tmpObject.setCerpPassport(wrapper.getString("cerp-passport"));
		// lenovoid is read as a long and itemid as an int; every other value is kept as a string,
		// including isExist.
		tmpObject.setItemID(wrapper.getInt("itemid"));
		tmpObject.setCookiekey(wrapper.getString("cookiekey"));
		tmpObject.setCookieval(wrapper.getString("cookieval"));
		tmpObject.setIsExist(wrapper.getString("isExist"));
		tmpObject.setIdentCertificate(wrapper.getString("identCertificate"));
		return tmpObject;
	}

	@Override
	public String toString() {
		return "LoginNC{" +
				"lenovoid=" + lenovoid +
				", sessionid='" + sessionid + '\'' +
				", token='" + token + '\'' +
				", cerpPassport='" + cerpPassport + '\'' +
				", itemid=" + itemid +
				", cookiekey='" + cookiekey + '\'' +
				", cookieval='" + cookieval + '\'' +
				", isExist='" + isExist + '\'' +
				", identCertificate='" + identCertificate + '\'' +
				'}';
	}
}
