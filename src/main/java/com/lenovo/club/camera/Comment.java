/*
 * Maps one comment JSON object to a Comment, either from a full service response or from a node
 * that was already extracted. format checks the top-level status, unwraps "res" and hands that
 * node to formatTOObject. formatTOObject reads the scalar fields, parses create_at with DateUtil
 * and builds the nested author with User.formatTOObject. Comments.format reuses formatTOObject for
 * each entry of its list.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Comment implements Serializable {
	private static final long serialVersionUID = 6331124484355877181L;
	/**
	 * Field names mirror the JSON keys they are filled from; for example, author_id is read from
	 * "author_id" and pic_ids from "pic_ids".
	 */
	private long author_id;
	private String content;
	private java.util.Date create_at;
	private long id;
	private int like_count;
	private String pic_id;
	private String pic_ids[];
	private long reply_id;
	private User user;

	public long getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(long author_id) {
		this.author_id = author_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public int getLike_count() {
		return like_count;
	}

	public void setLike_count(int like_count) {
		this.like_count = like_count;
	}

	public String getPic_id() {
		return pic_id;
	}

	public void setPic_id(String pic_id) {
		this.pic_id = pic_id;
	}

	public String[] getPic_ids() {
		return pic_ids;
	}

	public void setPic_ids(String[] pic_ids) {
		this.pic_ids = pic_ids;
	}

	public long getReply_id() {
		return reply_id;
	}

	public void setReply_id(long reply_id) {
		this.reply_id = reply_id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
 
	/**
	 * Returns null for a null string. A status other than 0, including a missing one read as -1,
	 * raises a MatrixException built from the raw response.
	 */
	public static Comment format(String jsonString) throws MatrixException {

		if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			if (jsonWrapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			return formatTOObject(jsonWrapper.getRootNode());
		}
		return null;
	}

	public static Comment formatTOObject(JsonNode jsonNode) throws MatrixException {

		// Unlike format, this method treats a null node as an error rather than returning null.
		if (jsonNode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonWrap = new JsonWrapper(jsonNode);
		Comment comment = new Comment();
		comment.setAuthor_id(jsonWrap.getLong("author_id"));
		comment.setContent(jsonWrap.getString("content"));
		// The date text goes to DateUtil.parseDateTime with null as the second argument, and
		// create_at holds whatever that helper returns for the text.
		comment.setCreate_at(DateUtil.parseDateTime(jsonWrap.getString("create_at"), null));
		comment.setId(jsonWrap.getLong("id"));
		comment.setLike_count(jsonWrap.getInt("like_count"));
		comment.setPic_id(jsonWrap.getString("pic_id"));
		comment.setReply_id(jsonWrap.getLong("reply_id"));
		comment.setPic_ids(jsonWrap.getStringArr("pic_ids"));
		JsonNode userJson = jsonWrap.getJsonNode("user");
		// The user stays null when the node has no "user" field, so callers of getUser must handle
		// null.
		if (userJson != null)
			comment.setUser(User.formatTOObject(userJson));
		return comment;
	}

	@Override
	public String toString() {
		return "Comment [author_id=" + author_id + ", content=" + content + ", create_at=" + create_at + ", id=" + id + ", like_count=" + like_count + ", pic_id=" + pic_id + ", pic_ids=" + pic_ids + ", reply_id=" + reply_id + ", user=" + user + "]";
	}
}
