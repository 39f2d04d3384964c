/*
 * Holds the result of binding a WeChat account and builds it from a server response. format checks
 * the envelope's "status" (a missing one counts as -1, a failure) and passes the "res" node to
 * formatTOObject. formatTOObject copies six string fields through JsonWrapper.getString. A null
 * node throws E_JSON_NULL, while a null input string makes format return null.
 */
package com.lenovo.club.wx.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 微信绑定返回数据
 */
public class BindWxResult implements Serializable {

	/**
	 * ret, msg and errcode come back from the server as text and are kept as strings, not parsed
	 * into numbers.
	 */
	private String ret;
	private String msg;
	private String tgt;
	private String lenovoId;
	private String cerpregPassport;
	private String errcode;

	public String getRet() {
		return ret;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTgt() {
		return tgt;
	}

	public void setTgt(String tgt) {
		this.tgt = tgt;
	}

	public String getLenovoId() {
		return lenovoId;
	}

	public void setLenovoId(String lenovoId) {
		this.lenovoId = lenovoId;
	}

	public String getCerpregPassport() {
		return cerpregPassport;
	}

	public void setCerpregPassport(String cerpregPassport) {
		this.cerpregPassport = cerpregPassport;
	}

	public String getErrcode() {
		return errcode;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public static BindWxResult format(String json) throws MatrixException {

		if (json != null) {
			JsonWrapper wrapper = new JsonWrapper(json);
			int status = wrapper.getInt("status", -1);
			if (status == 0) {

				// The wrapper is swapped to the "res" node; only that node's fields are mapped,
				// not the envelope's.
				wrapper = new JsonWrapper(wrapper.getJsonNode("res"));
				return formatTOObject(wrapper.getRootNode());

			} else {

				// Any nonzero status, including a missing one, raises an exception built from the
				// full JSON.
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		return null;
	}

	public static BindWxResult formatTOObject(JsonNode fromNode) throws MatrixException {

		if (fromNode != null) {
			JsonWrapper wrapper = new JsonWrapper(fromNode);
			BindWxResult bindWxResult = new BindWxResult();
			bindWxResult.setRet(wrapper.getString("ret"));
			bindWxResult.setMsg(wrapper.getString("msg"));
			bindWxResult.setTgt(wrapper.getString("tgt"));
			bindWxResult.setLenovoId(wrapper.getString("lenovoId"));
			// The JSON key is hyphenated ("cerpreg-passport") while the field is camel case, so
			// renaming either side breaks the mapping.
			bindWxResult.setCerpregPassport(wrapper.getString("cerpreg-passport"));
			bindWxResult.setErrcode(wrapper.getString("errcode"));
			return bindWxResult;
		} else {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
	}

	/**
	 * Lists five of the six fields; errcode is not included in the text.
	 */
	@Override
	public String toString() {

		return "BindWxResult [ret=" + ret + ", msg=" + msg + ", tgt=" + tgt + ", lenovoId=" + lenovoId + ", cerpregPassport="
				+ cerpregPassport + "]";
	}

}
