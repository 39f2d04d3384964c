/*
 * Converts one picture JSON object into a PicInfo; Album and PicInfos use it for each element of
 * their "pic_info" arrays. Counters and the is_like flag are read directly, and the "tags" array
 * becomes Tag objects through Tag.formatTOObject. The optional "user" and "create_at" fields are
 * converted only when present.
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

public class PicInfo implements Serializable {
 
	private static final long serialVersionUID = 3950090018894856336L;
	private String id;
	private int likeCount;
	private int replyCount;
	/**
	 * Exposed through isLike and setLike, so bean-style tools see the property as "like", not
	 * "isLike".
	 */
	private boolean isLike;
	private List<Tag> tags;
	private User user;
	private java.util.Date create_at;
	private int userLikeCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public boolean isLike() {
		return isLike;
	}

	public void setLike(boolean isLike) {
		this.isLike = isLike;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public java.util.Date getCreate_at() {
		return create_at;
	}

	public void setCreate_at(java.util.Date create_at) {
		this.create_at = create_at;
	}

	public int getUserLikeCount() {
		return userLikeCount;
	}

	public void setUserLikeCount(int userLikeCount) {
		this.userLikeCount = userLikeCount;
	}

	public static PicInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
		// A null node throws E_JSON_NULL. Any failure in a nested tag or user propagates out, and
		// no PicInfo is returned.
		if (jsonNode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonWrap = new JsonWrapper(jsonNode);
		PicInfo picInfo = new PicInfo();
		picInfo.setId(jsonWrap.getString("id"));
		picInfo.setLikeCount(jsonWrap.getInt("like_count"));
		picInfo.setReplyCount(jsonWrap.getInt("reply_count"));
		picInfo.setLike(jsonWrap.getBoolean("is_like"));
		picInfo.setUserLikeCount(jsonWrap.getInt("user_like_count"));
		// getPath never yields null, so a picture without "tags" gets an empty list.
		JsonNode tagsNode = jsonWrap.getRootNode().getPath("tags");
		Iterator<JsonNode> tagsIterator = tagsNode.getElements();
		picInfo.tags = new ArrayList<Tag>();
		while (tagsIterator.hasNext()) {
			JsonNode tagnode = tagsIterator.next();
			picInfo.tags.add(Tag.formatTOObject(tagnode));
		}
		// getFieldValue returns null for an absent field. That is why user and create_at are
		// null-checked here while tags are not.
		JsonNode userNode = jsonWrap.getRootNode().getFieldValue("user");
		if (userNode != null)
			picInfo.setUser(User.formatTOObject(userNode));
		JsonNode createNode = jsonWrap.getRootNode().getFieldValue("create_at"); // 创建时间
		// When create_at is missing the date stays null. Otherwise its text, read with
		// getTextValue, is passed to DateUtil.parseDateTime.
		if (createNode != null)
			picInfo.setCreate_at(DateUtil.parseDateTime(createNode.getTextValue(), null));
		return picInfo;
	}

	@Override
	public String toString() {
		return "PicInfo [id=" + id + ", likeCount=" + likeCount + ", replyCount=" + replyCount + ", isLike=" + isLike + ", tags=" + tags + ", user=" + user + ", create_at=" + create_at + "]";
	}

}
