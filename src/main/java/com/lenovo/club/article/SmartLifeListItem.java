/*
 * Holds one entry of a smart-life list as a plain bean with getters and setters. The static
 * formatTOObject factory fills it from a single JSON object, reading snake_case keys through a
 * JsonWrapper and building the nested User through User.formatTOObject. toString lists every
 * field, including the user.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import org.codehaus.jackson.map.JsonNode;

public class SmartLifeListItem {

	/**
	 * Read from the JSON key "id" as a long, while the other numeric fields are read as int.
	 */
	private long id;
	private String subject;
	private int sort;
	private int picType;
	private String picUrl;
	private String miniUrl;
	private String businessKey;
	private int readCount;
	/**
	 * Built from the nested "user" object rather than from a flat field.
	 */
	private User user;
	//智能生活列表item 的详情url
	private String detailUrl;




	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getPicType() {
		return picType;
	}

	public void setPicType(int picType) {
		this.picType = picType;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getMiniUrl() {
		return miniUrl;
	}

	public void setMiniUrl(String miniUrl) {
		this.miniUrl = miniUrl;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	
	/**
	 * Maps one item object to a new instance. A null node is rejected with an E_JSON_NULL
	 * MatrixException before any field is read, so a caller never gets a partly filled item from a
	 * null input.
	 */
	public static SmartLifeListItem formatTOObject(JsonNode rootNode) throws MatrixException{
		
		if(rootNode == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}

		// The wrapper supplies the typed getters used below; how a missing key is filled is left
		// to JsonWrapper.
		JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
		SmartLifeListItem smartLifeListItem = new SmartLifeListItem();
		smartLifeListItem.setId(jsonWrapper.getLong("id"));
		smartLifeListItem.setSort(jsonWrapper.getInt("sort"));
		// Keys here are snake_case (pic_url, mini_url, business_key, read_count, detail_url),
		// unlike the camelCase keys SmartTopNav reads, so renaming a setter does not change which
		// key is read.
		smartLifeListItem.setPicUrl(jsonWrapper.getString("pic_url"));
		smartLifeListItem.setMiniUrl(jsonWrapper.getString("mini_url"));
		smartLifeListItem.setPicType(jsonWrapper.getInt("pic_type"));
		smartLifeListItem.setSubject(jsonWrapper.getString("subject"));
		smartLifeListItem.setBusinessKey(jsonWrapper.getString("business_key"));
		smartLifeListItem.setReadCount(jsonWrapper.getInt("read_count"));
		// The user node goes to User.formatTOObject without a presence check here, so how an item
		// without "user" turns out depends on that method.
		smartLifeListItem.setUser(User.formatTOObject(jsonWrapper.getJsonNode("user")));
		smartLifeListItem.setDetailUrl(jsonWrapper.getString("detail_url"));
		return smartLifeListItem;
	
	}

	/**
	 * Wraps string fields in single quotes and prints the user through its own toString.
	 */
	@Override
	public String toString() {
		return "SmartLifeListItem{" +
				"id=" + id +
				", subject='" + subject + '\'' +
				", sort=" + sort +
				", picType=" + picType +
				", picUrl='" + picUrl + '\'' +
				", miniUrl='" + miniUrl + '\'' +
				", businessKey='" + businessKey + '\'' +
				", readCount=" + readCount +
				", user=" + user +
				", detailUrl='" + detailUrl + '\'' +
				'}';
	}
}
