/*
 * Turns a face-switch reply into a holder of three strings, ret, msg and fileId. format unwraps
 * the top-level envelope, requiring status 0, and passes the nested res node to formatTOObject.
 * That method rejects a null node and copies the three keys through the setters.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 人脸开关实体
 */
public class FaceSwitch implements Serializable {
	/**
	 * 返回值
	 */
	private String ret;
	
	/**
	 * 返回文本信息
	 */
	private String msg;
	
	/**
	 * 文件id
	 */
	private String fileId;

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

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
	
	/**
	 * A null string returns null; a non-null reply with any status other than 0 throws a service
	 * exception built from the full reply text.
	 */
	public static FaceSwitch format(String json) throws MatrixException{
		if(json != null){
			JsonWrapper jw = new JsonWrapper(json);
			if(jw.getInt("status", -1) == 0){
				// The nested res object, not the envelope, is what formatTOObject reads ret, msg
				// and fileId from.
				JsonWrapper res = new JsonWrapper(jw.getJsonNode("res")); 
				return formatTOObject(res.getRootNode());
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		return null;
	}
	
	/**
	 * Can also be called directly with an already unwrapped node; a null node raises E_JSON_NULL
	 * instead of returning an empty instance.
	 */
	public static FaceSwitch formatTOObject(JsonNode jsonNode) throws MatrixException{
		if(null == jsonNode)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper json = new JsonWrapper(jsonNode);
		FaceSwitch result = new FaceSwitch();
		result.setRet(json.getString("ret"));
		result.setMsg(json.getString("msg"));
		result.setFileId(json.getString("fileId"));
		return result;
	}

	@Override
	public String toString() {
		return "FaceSwitch [ret=" + ret + ", msg=" + msg + ", fileId=" + fileId
				+ "]";
	}
	
}
