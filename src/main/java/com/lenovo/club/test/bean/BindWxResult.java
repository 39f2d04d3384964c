/*
 * Maps a service reply into five string fields. format unwraps the status/res envelope of the raw
 * response and passes res to formatTOObject, which reads each field by key.
 */
package com.lenovo.club.test.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class BindWxResult  implements Serializable{
	
	private String ret;
	private String msg;
	private String tgt;
	private String lenovoId;
	private String cerpregPassport;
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
	
	
	public static BindWxResult format(String json)throws MatrixException{
		
		// A null response returns null. Status 0 parses res, and any other status throws an
		// exception built from the whole response text.
		if(json != null){
			JsonWrapper jw = new JsonWrapper(json);
			int status = jw.getInt("status",-1);
			if(status == 0){
				JsonWrapper jwp = new JsonWrapper(jw.getJsonNode("res"));
				return formatTOObject(jwp.getRootNode());
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		return null;
	}
	
	/**
	 * Throws the JSON-null error for a null node, and every field is read as a string, with no
	 * numeric conversion.
	 */
	public static BindWxResult formatTOObject(JsonNode root) throws MatrixException{
		if(root == null){
			
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(root);
		BindWxResult bindWxResult = new BindWxResult();
		bindWxResult.setRet(jw.getString("ret"));
		bindWxResult.setMsg(jw.getString("msg"));
		bindWxResult.setTgt(jw.getString("tgt"));
		bindWxResult.setLenovoId(jw.getString("lenovoId"));
		// The JSON key is the hyphenated cerpreg-passport while the field is camel case, so a
		// rename on either side must keep this mapping in step.
		bindWxResult.setCerpregPassport(jw.getString("cerpreg-passport"));
		return bindWxResult;
	}
	@Override
	public String toString() {
		return "BindWxResult [ret=" + ret + ", msg=" + msg + ", tgt=" + tgt + ", lenovoId=" + lenovoId + ", cerpregPassport=" + cerpregPassport + "]";
	}  
	
}
