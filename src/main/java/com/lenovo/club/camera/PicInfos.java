/*
 * Converts one camera post JSON object into a PicInfos; Cameras.format calls this for each entry
 * of its "camera" array. id, title and create_at are read directly, and the optional
 * recommended_time is kept as raw text. The author is built with User.formatTOObject when present,
 * and every "pic_info" element becomes a PicInfo.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class PicInfos implements Serializable {

 
	private static final long serialVersionUID = 6944230779206437668L;
	private long id;
	private String title;
	private List<PicInfo> picList;
	private User user;
	private java.util.Date create_at;
	/**
	 * Kept as the unparsed JSON text, unlike create_at, which is converted to a Date.
	 */
	private String recommendedTime;
	
	public String getRecommendedTime() {
        return recommendedTime;
    }

    public void setRecommendedTime(String recommendedTime) {
        this.recommendedTime = recommendedTime;
    }

    public java.util.Date getCreate_at() {
		return create_at;
	}

	public void setCreate_at(java.util.Date create_at) {
		this.create_at = create_at;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<PicInfo> getPicList() {
		return picList;
	}

	public void setPicList(List<PicInfo> picList) {
		this.picList = picList;
	}

	public static PicInfos formatTOObject(JsonNode jsonNode) throws MatrixException {
		// A null node throws E_JSON_NULL instead of returning null.
		if (jsonNode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonWrap = new JsonWrapper(jsonNode);
		PicInfos cameras = new PicInfos();
		cameras.setId(jsonWrap.getLong("id"));
		cameras.setTitle(jsonWrap.getString("title"));
		// create_at is read with getString and parsed whether or not the field exists.
		// recommended_time, by contrast, is set only when its field is present and otherwise stays
		// null.
		cameras.setCreate_at(DateUtil.parseDateTime(jsonWrap.getString("create_at"), null));
		
		JsonNode recommendedTimeJsNode = jsonWrap.getRootNode().getFieldValue("recommended_time");
		if (recommendedTimeJsNode != null)
		    cameras.setRecommendedTime(recommendedTimeJsNode.getTextValue());
		
		JsonNode userNode = jsonWrap.getJsonNode("user");
		if (userNode != null)
			cameras.setUser(User.formatTOObject(userNode));
		// A post with no "pic_info" field ends up with an empty picList. A single bad picture
		// aborts the whole post.
		JsonNode picNode = jsonWrap.getRootNode().getPath("pic_info");
		Iterator<JsonNode> picIterator = picNode.getElements();
		cameras.picList = new ArrayList<PicInfo>();
		while (picIterator.hasNext()) {
			JsonNode pic = picIterator.next();
			cameras.picList.add(PicInfo.formatTOObject(pic));
		}
		return cameras;
	}

	@Override
	public String toString() {
		return "PicInfos [id=" + id + ", title=" + title + ", picList=" + picList + ", user=" + user + ", create_at=" + create_at + ", recommendedTime=" + recommendedTime + "]";
	}

}
