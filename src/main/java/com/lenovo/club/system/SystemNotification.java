/*
 * Holds one system notification and parses it from server JSON. format checks the reply's status
 * and passes the res node to formatTOObject. SystemNotifications calls formatTOObject directly for
 * each array element. Unlike the PC notification, create_at here is a text date-time parsed
 * through DateUtil, and there is a subject in place of a type and a new flag.
 */
package com.lenovo.club.system;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class SystemNotification implements Serializable{

	private static final long serialVersionUID = 3453545697451431472L;
	
	public long id;
	public String content;
	public Date createAt;
	public String subject;
	public long articleId;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Date getCreateAt() {
		return createAt;
	}
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
	 
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	public long getArticleId() {
		return articleId;
	}
	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}

	/**
	 * A null string gives null; a missing status counts as -1 and so throws like any non-zero
	 * code.
	 */
	public static SystemNotification format(String jsonString) throws MatrixException{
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
	
	public static SystemNotification formatTOObject(JsonNode element) throws MatrixException {
		// Only a Java null node is rejected here, with E_JSON_NULL.
		if(element == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper result = new JsonWrapper(element);
		SystemNotification systemNotification = new SystemNotification();
		systemNotification.setId(result.getLong("id"));
		// create_at arrives as a string, unlike the numeric timestamp in PcNotification; the null
		// second argument is passed on to DateUtil.parseDateTime as is.
		systemNotification.setCreateAt(DateUtil.parseDateTime(result.getString("create_at"),null));
		systemNotification.setContent(result.getString("content"));
		systemNotification.setSubject(result.getString("subject"));
		systemNotification.setArticleId(result.getLong("article_id"));
		return systemNotification;
	}
	
}
