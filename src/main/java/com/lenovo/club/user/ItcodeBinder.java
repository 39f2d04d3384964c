/*
 * Parses replies about an itcode binding. format unwraps a status-0 envelope and hands its res
 * node to formatTOObject, which fills the bind flag, the reason code and the reason text.
 * formatTOStatus instead reads a single succ flag from res. Both envelope readers throw a service
 * exception on any non-zero status; on null input format returns null and formatTOStatus returns
 * false.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 获取Itcode绑定实体
 */
public class ItcodeBinder implements Serializable {
	
	private static final long serialVersionUID = 3312170996760372642L;
	
	/**
	 * 是否绑定
	 */
	private boolean isBind;
	
	/**
	 * 原因代码
	 */
	private int reason;
	
	/**
	 * 原因详细描述
	 */
	private String reasonDesc;

	public boolean isBind() {
		return isBind;
	}

	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public String getReasonDesc() {
		return reasonDesc;
	}

	public void setReasonDesc(String reasonDesc) {
		this.reasonDesc = reasonDesc;
	}

	public static ItcodeBinder format(String json) throws MatrixException{
		if(null != json){
			JsonWrapper jw = new JsonWrapper(json);
			if(0 == jw.getInt("status", -1)){
				JsonWrapper res = new JsonWrapper(jw.getJsonNode("res")); 
				return formatTOObject(res.getRootNode());
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		
		return null;
	}
	
	/**
	 * A null node raises E_JSON_NULL; otherwise the keys bind, reason and reasondesc fill isBind,
	 * reason and reasonDesc.
	 */
	public static ItcodeBinder formatTOObject(JsonNode jsonNode) throws MatrixException{
		if(null == jsonNode)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper json = new JsonWrapper(jsonNode);
		ItcodeBinder result = new ItcodeBinder();
		result.setBind(json.getBoolean("bind"));
		result.setReason(json.getInt("reason"));
		result.setReasonDesc(json.getString("reasondesc"));
		return result;
	}
	
	/**
	 * Status 0 yields the succ value from res, so a null reply and succ false both give false and
	 * cannot be told apart from the result alone.
	 */
	public static boolean formatTOStatus(String json) throws MatrixException{
		if(null != json){
			JsonWrapper jw = new JsonWrapper(json);
			if(0 == jw.getInt("status", -1)){
				JsonWrapper res = new JsonWrapper(jw.getJsonNode("res")); 
				return res.getBoolean("succ");
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		return false;
	}
}
