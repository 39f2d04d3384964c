/*
 * Holds the login result for one account: Lenovo ID, session and token strings, a passport string,
 * an item id, an issue message and a tgt string. format requires a top-level status of 0, and
 * formatTOObject then copies each value out of the nested res object through the setters. Any
 * other status becomes a service exception, while a null reply gives null.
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
public class LoginInfo implements Serializable {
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
	 * 错误原因
	 */
	private String issueMsg;

	private String tgt;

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

	public String getIssueMsg() {
		return issueMsg;
	}

	public void setIssueMsg(String issueMsg) {
		this.issueMsg = issueMsg;
	}

	public String getTgt() {
		return tgt;
	}

	public void setTgt(String tgt) {
		this.tgt = tgt;
	}

	/**
	 * Status 0 leads to formatTOObject on the res node; any other status throws a service
	 * exception built from the whole reply text.
	 */
	public static LoginInfo format(String json) throws MatrixException {
		if (null != json) {
			JsonWrapper jw = new JsonWrapper(json);
			if (0 == jw.getInt("status", -1)) {
				JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));
				return formatTOObject(res.getRootNode());
			} else {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(json));
			}
		}
		// Null input returns null here, whereas LogoutState.format throws for it.
		return null;
	}

	/**
	 * A null node raises E_JSON_NULL rather than giving an empty LoginInfo.
	 */
	public static LoginInfo formatTOObject(JsonNode jsonNode)
			throws MatrixException {
		if (null == jsonNode)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper json = new JsonWrapper(jsonNode);
		LoginInfo result = new LoginInfo();
		// Each key matches its field name except cerp-passport, which fills cerpPassport.
		result.setLenovoid(json.getLong("lenovoid"));
		result.setSessionid(json.getString("sessionid"));
		result.setToken(json.getString("token"));
		result.setCerpPassport(json.getString("cerp-passport"));
		// itemid lands in an int field, so unlike the string fields it can never be null.
		result.setItemID(json.getInt("itemid"));
		result.setIssueMsg(json.getString("issueMsg"));
		result.setTgt(json.getString("tgt"));
		return result;
	}

	@Override
	public String toString() {
		// Strings are single-quoted and numbers are not; a fresh instance prints as
		// LoginInfo{lenovoid=0, sessionid='null', …, itemid=0, …}.
		return "LoginInfo{" +
				"lenovoid=" + lenovoid +
				", sessionid='" + sessionid + '\'' +
				", token='" + token + '\'' +
				", cerpPassport='" + cerpPassport + '\'' +
				", itemid=" + itemid +
				", issueMsg='" + issueMsg + '\'' +
				", tgt='" + tgt + '\'' +
				'}';
	}
}
