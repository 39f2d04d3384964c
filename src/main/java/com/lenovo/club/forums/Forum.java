/*
 * Models a forum or board and builds it from service JSON. format checks the reply status and
 * passes the res node to formatTOObject. That method copies the scalar fields, then fills three
 * lists: topic categories through ForumSubject, moderators through Moderator, and child forums by
 * calling itself on each forum_tree element. The recursion means one call parses a whole subtree,
 * as deep as the JSON nests. The public fields and the getters and setters expose the same state.
 */
package com.lenovo.club.forums;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 论坛信息实体
 * 
 * 
 */
public class Forum implements Serializable {

	private static final long serialVersionUID = 3375825280723794340L;

	/**
	 * 论坛id
	 */
	public long id;

	/**
	 * 论坛名称
	 */
	public String name;

	/**
	 * 论坛小图icon
	 */
	public String icon;

	/**
	 * 论坛的父id
	 */
	public long pid;

	/**
	 * 论坛或板块的子版块
	 */
	public List<Forum> forums;

	/**
	 * 板块下帖子数
	 */
	public int articleCount;

	/**
	 * 帖子回复总数
	 */
	public int replyCount;

	/**
	 * 该用户是否关注该板块
	 */
	public boolean isFollow = false;

	/**
	 * 版主（用户名）
	 */
	public String moderators;

	/**
	 * 论坛描述
	 */
	public String des;

	/**
	 * 论坛图标icon(资源id)
	 */
	public long appIcon;

	/**
	 * 论坛焦点图icon(资源id)
	 */
	public long focusPic;

	/**
	 * 帖子主题分类列表
	 */
	public List<ForumSubject> forumSubjects;

	/**
	 * These three are reached only through their getters and setters, unlike the public fields
	 * above.
	 */
	private int todayArticleCount;
	private int todayReplyCount;
	private List<Moderator> moderatorList;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Forum> getForums() {
		return forums;
	}

	public void setForums(List<Forum> forums) {
		this.forums = forums;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getArticleCount() {
		return articleCount;
	}

	public void setArticleCount(int articleCount) {
		this.articleCount = articleCount;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public String getModerators() {
		return moderators;
	}

	public void setModerators(String moderators) {
		this.moderators = moderators;
	}

	public boolean isFollow() {
		return isFollow;
	}

	public void setFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public long getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(long appIcon) {
		this.appIcon = appIcon;
	}

	public long getFocusPic() {
		return focusPic;
	}

	public void setFocusPic(long focusPic) {
		this.focusPic = focusPic;
	}

	public List<ForumSubject> getForumSubjects() {
		return forumSubjects;
	}

	public void setForumSubjects(List<ForumSubject> forumSubjects) {
		this.forumSubjects = forumSubjects;
	}

	public int getTodayArticleCount() {
		return todayArticleCount;
	}

	public void setTodayArticleCount(int todayArticleCount) {
		this.todayArticleCount = todayArticleCount;
	}

	public int getTodayReplyCount() {
		return todayReplyCount;
	}

	public void setTodayReplyCount(int todayReplyCount) {
		this.todayReplyCount = todayReplyCount;
	}

	public List<Moderator> getModeratorList() {
		return moderatorList;
	}

	public void setModeratorList(List<Moderator> moderatorList) {
		this.moderatorList = moderatorList;
	}

	/**
	 * json格式化
	 * 
	 * @param json
	 * @return
	 * @throws MatrixException
	 */
	public static Forum format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper Jwapper = new JsonWrapper(json);
			// Only status 0 is accepted; a missing status reads as -1 and raises a service
			// exception built from the reply.
			if (Jwapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor
						.getServiceExcepByJson(json));
			JsonWrapper jsonWrapper = new JsonWrapper(
					Jwapper.getJsonNode("res"));
			return formatTOObject(jsonWrapper.getRootNode());
		}
		return null;
	}

	/**
	 * json格式化
	 * 
	 * @param node
	 * @return
	 * @throws MatrixException
	 */
	public static Forum formatTOObject(JsonNode node) throws MatrixException {
		// A null node throws E_JSON_NULL instead of producing an empty Forum.
		if (node == null)
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);

		JsonWrapper jwrapper = new JsonWrapper(node);
		Forum model = new Forum();

		// The JSON keys are snake_case; for example, article_count fills articleCount and
		// today_reply_count fills todayReplyCount.
		model.setId(jwrapper.getLong("id"));
		model.setPid(jwrapper.getLong("pid"));
		model.setName(jwrapper.getString("name"));
		model.setIcon(jwrapper.getString("icon"));

		model.setArticleCount(jwrapper.getInt("article_count"));
		model.setReplyCount(jwrapper.getInt("reply_count"));
		model.isFollow = jwrapper.getBoolean("is_follow");
		// This is the plain-text moderator field; the structured moderator list is read from
		// moderators_v2 below.
		model.moderators = jwrapper.getString("moderators");
		model.setTodayArticleCount(jwrapper.getInt("today_article_count"));
		model.setTodayReplyCount(jwrapper.getInt("today_reply_count"));

		model.setAppIcon(jwrapper.getLong("app_icon"));
		model.setFocusPic(jwrapper.getLong("focus_pic"));
		model.setDes(jwrapper.getString("des"));

		// getPath returns a missing node for an absent key, so a forum without forum_types gets an
		// empty list, never null.
		Iterator<JsonNode> elements = jwrapper.getRootNode()
				.getPath("forum_types").getElements();

		model.forumSubjects = new ArrayList<ForumSubject>();
		while (elements.hasNext()) {

			JsonNode jn_forumSubject = elements.next();
			model.forumSubjects.add(ForumSubject
					.formatTOObject(jn_forumSubject));
		}

		// The same iterator variable is reused for the moderators_v2 array; the same empty-list
		// rule applies.
		elements = jwrapper.getRootNode().getPath("moderators_v2")
				.getElements();

		model.moderatorList = new ArrayList<Moderator>();
		while (elements.hasNext()) {

			JsonNode jn_moderator_v2 = elements.next();
			model.moderatorList.add(Moderator.formatTOObject(jn_moderator_v2));
		}

		elements = jwrapper.getRootNode().getPath("forum_tree").getElements();

		// Each forum_tree element is parsed by this same method, so a forum_tree nested inside a
		// child becomes grandchildren; depth is bounded only by the JSON.
		model.forums = new ArrayList<Forum>();
		while (elements.hasNext()) {

			JsonNode jn_forumTree = elements.next();
			model.forums.add(formatTOObject(jn_forumTree));

		}

		return model;
	}

	@Override
	public String toString() {
		// Child forums, subjects and moderators are included through their own toString, so the
		// output grows with the whole subtree.
		return "Forum [id=" + id + ", name=" + name + ", icon=" + icon
				+ ", pid=" + pid + ", forums=" + forums + ", articleCount="
				+ articleCount + ", replyCount=" + replyCount + ", isFollow="
				+ isFollow + ", moderators=" + moderators + ", des=" + des
				+ ", appIcon=" + appIcon + ", focusPic=" + focusPic
				+ ", forumSubjects=" + forumSubjects + ", todayArticleCount="
				+ todayArticleCount + ", todayReplyCount=" + todayReplyCount
				+ ", moderatorList=" + moderatorList + "]";
	}

}
