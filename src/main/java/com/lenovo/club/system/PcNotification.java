/*
 * Holds one PC notification and turns server JSON into it. format checks the reply's status field,
 * then hands the res node to formatTOObject, which copies nid, type, content, create_at, is_new
 * and article_id into a new instance. PcNotifications also calls formatTOObject for each element
 * of its list. formatTOstatus reads the same reply envelope but returns res as a boolean, which is
 * the reply to adding a PC notification.
 */
package com.lenovo.club.system;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class PcNotification implements Serializable {

	private static final long serialVersionUID = 6322863468931902862L;
	public long nid;
	public String type;
	public String content;
	public boolean isNew;
	public Date createAt;
	public long articleId;
	public long getNid() {
		return nid;
	}
	public void setNid(long nid) {
		this.nid = nid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public boolean isNew() {
		return isNew;
	}
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
	public Date getCreateAt() {
		return createAt;
	}
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
	public long getArticleId() {
		return articleId;
	}
	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}
	/**
	 * Returns null for a null string rather than throwing. A missing status reads as -1, so it
	 * fails like any non-zero status; only status 0 goes on to parse res.
	 */
	public static PcNotification format(String jsonString) throws MatrixException{
		if(jsonString !=null){
			JsonWrapper json = new JsonWrapper(jsonString);
			//判断是否服务器返回异常
			int status = json.getInt("status",-1);
			if(status != 0){
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			}
			JsonWrapper result = new JsonWrapper(json.getJsonNode("res"));
			return formatTOObject(result.getRootNode());
		}
		return null;
	}
	public static PcNotification formatTOObject(JsonNode json) throws MatrixException {
		if(json == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper element = new JsonWrapper(json);
		PcNotification pcNotification = new PcNotification();
		pcNotification.setNid(element.getLong("nid"));
		pcNotification.setType(element.getString("type"));
		pcNotification.setContent(element.getString("content"));
		// create_at is read as a number and passed straight to Date, so it is taken as
		// milliseconds since the epoch.
		pcNotification.setCreateAt(new Date(element.getLong("create_at")));
		pcNotification.setNew(element.getBoolean("is_new"));
		pcNotification.setArticleId(element.getLong("article_id"));
		return pcNotification;
	}
	/**
	 * Unlike format, a null string throws instead of returning null. Once status is 0, the boolean
	 * comes from the res field.
	 */
	public static boolean formatTOstatus(String jsonString) throws MatrixException{
		if(jsonString == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
		}
		JsonWrapper json = new JsonWrapper(jsonString);
		int status = json.getInt("status",-1);
		if(status != 0){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
		}
		return json.getBoolean("res");
	}
	
}
