/*
 * Converts a single-sign-on reply into a bean holding three strings. format checks the outer
 * status, then copies "ret", "msg" and "cerp-passport" from the "res" object.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class SsoCookie implements Serializable{
	
	private static final long serialVersionUID = -8642583967000239563L;
	
	private String ret;
	private String msg;
	private String cerpPassport;
	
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
	public String getCerpPassport() {
		return cerpPassport;
	}
	public void setCerpPassport(String cerpPassport) {
		this.cerpPassport = cerpPassport;
	}
	
	/**
	 * Null input yields null. An outer status other than 0 throws a MatrixException carrying the
	 * full JSON text, before any field is read.
	 */
	public static SsoCookie format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            SsoCookie ssoCookie = new SsoCookie();
            // The JSON key uses a hyphen, "cerp-passport", which is why it differs from the
            // camel-case field name.
            ssoCookie.setCerpPassport(jsonWrapper.getString("cerp-passport"));
            ssoCookie.setMsg(jsonWrapper.getString("msg"));
            ssoCookie.setRet(jsonWrapper.getString("ret"));
            return ssoCookie;
        }
        return null;
    }
	
	@Override
	public String toString() {
		return "SsoCookie [ret=" + ret + ", msg=" + msg + ", cerpPassport=" + cerpPassport + "]";
	}
	
	

}
