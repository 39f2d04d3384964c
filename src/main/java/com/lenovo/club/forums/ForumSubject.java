/*
 * Models a topic category within a forum and builds it from service JSON. format checks the reply
 * status and passes the res node to formatTOObject, which copies eight snake_case keys into the
 * fields. Forum.formatTOObject also calls formatTOObject directly for each element of its
 * forum_types array. That path skips the status check, since the status belongs to the enclosing
 * reply.
 */
package com.lenovo.club.forums;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 论坛主题分类实体
 *
 */
public class ForumSubject implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 论坛id
	 */
	public long fid;
	
	/**
	 * 主题分类id
	 */
	public long tid;
	
	/**
	 * 主题名称
	 */
	public String name;
	
	/**
	 * 显示的顺序
	 */
	public long displayOrder;
	
	/**
	 * 版主id
	 */
	public long moderators;
	
	/**
	 * 新的帖子topic id与老论坛type的关系
	 */
	public long oldTypeId;
	
	/**
	 * 主题分类的icon
	 */
	public String icon;

	/**
	 * 主题分类状态
	 */
	public int status;
	
	public long getFid() {
		return fid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public long getTid() {
		return tid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(long displayOrder) {
		this.displayOrder = displayOrder;
	}

	public long getModerators() {
		return moderators;
	}

	public void setModerators(long moderators) {
		this.moderators = moderators;
	}

	public long getOldTypeId() {
		return oldTypeId;
	}

	public void setOldTypeId(long oldTypeId) {
		this.oldTypeId = oldTypeId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}


	/**
	 * json格式化
	 * @param json
	 * @return
	 * @throws MatrixException
	 */
	public static ForumSubject format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper Jwapper = new JsonWrapper(json);
			// A non-zero or missing status (read as -1) raises a service exception built from the
			// reply.
			if (Jwapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			JsonWrapper jsonWrapper= new JsonWrapper(Jwapper.getJsonNode("res"));
			return formatTOObject(jsonWrapper.getRootNode());

		}
		return null;
	}

	/**
	 * json格式化
	 * @param node
	 * @return
	 * @throws MatrixException
	 */
	public static ForumSubject formatTOObject(JsonNode node)throws MatrixException {
		// A null node throws E_JSON_NULL rather than returning an empty category.
		if(node == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);

		JsonWrapper jwrapper = new JsonWrapper(node);
		ForumSubject model = new ForumSubject();
		model.setFid(jwrapper.getLong("fid"));
		model.setTid(jwrapper.getLong("tid"));
		model.setDisplayOrder(jwrapper.getLong("display_order"));
		model.setIcon(jwrapper.getString("icon"));
		// Read as one long, unlike Forum's moderators, which is a text field.
		model.setModerators(jwrapper.getLong("moderators"));
		model.setName(jwrapper.getString("name"));
		model.setOldTypeId(jwrapper.getLong("old_type_id"));
		// This is the category's own status key inside the node, separate from the reply-level
		// status checked in format.
		model.setStatus(jwrapper.getInt("status"));
		return model;
	}

	@Override
	public String toString() {
		// Lists every field. Forum.toString prints this for each subject in its forumSubjects
		// list.
		return "ForumSubject [fid=" + fid + ", tid=" + tid + ", name=" + name
				+ ", displayOrder=" + displayOrder + ", moderators="
				+ moderators + ", oldTypeId=" + oldTypeId + ", icon=" + icon
				+ ", status=" + status + "]";
	}
	
	
	
	
}
