/*
 * Holds one home-page recommended post built from a JSON object: its counters, author, pictures,
 * reward data and product-style fields. formatTOObject is the single entry point; it wraps the
 * node in a JsonWrapper, reads each snake_case key into the matching property, and hands the
 * nested "user" object and each "reward_users" element to User.formatTOObject. The result is a
 * plain mutable holder, with some public fields and some private fields behind getters and
 * setters. Nothing is checked beyond the null test on the input node. toString prints every field
 * and expands both String arrays element by element.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页推荐
 */
public class RecommendForum {
	public long id;
	public long oldId;
	/**
	 * Set from the "create_at" string through DateUtil.parseDateTime, so its value depends on that
	 * parser's format.
	 */
	public Date createAt;
	public String content;
	public String subject;
	/**
	 * Filled from the "reply_count" key; callers use getRelyCount and setRelyCount under this
	 * spelling.
	 */
	public int relyCount;
	public int likeCount;
	public int readCount;
	public long authorId;
	/**
	 * Taken from the "pic_ids" array; toString prints its elements rather than the array
	 * reference.
	 */
	public String[] picIds;
	public int source;
	/**
	 * Left null when formatTOObject gets no "user" node back from the wrapper.
	 */
	public User user;
	public boolean isFavorite; // 是否收藏
	public String recommendPic; // 首页推荐中的大图
	public boolean isStick;
	private String[] recommendPicIds; // 推荐图片
	private int sort;
	private int typeId;

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	/**
	 * Keeps its default false unless the parsed JSON supplies a "can_delete" node.
	 */
	private boolean can_delete;
	private boolean isDigest;

	private boolean isHot;

	/**
	 * @return the isDigest
	 */
	public boolean isDigest() {
		return isDigest;
	}

	/**
	 * @param _isDigest the isDigest to set
	 */
	public void setDigest(boolean _isDigest) {
		this.isDigest = _isDigest;
	}

	/**
	 * @return the isHot
	 */
	public boolean isHot() {
		return isHot;
	}

	/**
	 * @param _isHot the isHot to set
	 */
	public void setHot(boolean _isHot) {
		this.isHot = _isHot;
	}

	/**
	 * After formatTOObject this is never null: it is always given a fresh list, which is empty
	 * when there are no reward users.
	 */
	private List<User> rewardUsers;
	private boolean isLiked;
	private int presenterCount;
	private int totalRewardCount;
	private String recommendSubject;
	/**
	 * Read from "business_key" as an int, while refId comes from "ref_id" as a String.
	 */
	private int businessKey;
	private String refId;
	private String thumbnail;
	private String description;
	private String price;

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}


	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public int getRelyCount() {
		return relyCount;
	}

	public void setRelyCount(int relyCount) {
		this.relyCount = relyCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public long getAuthorId() {
		return authorId;
	}

	public void setAuthorId(long authorId) {
		this.authorId = authorId;
	}

	public Date getCreateAt() {
		return createAt;
	}

	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}

	public String[] getPicIds() {
		return picIds;
	}

	public void setPicIds(String[] picIds) {
		this.picIds = picIds;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public String getRecommendPic() {
		return recommendPic;
	}

	public void setRecommendPic(String recommendPic) {
		this.recommendPic = recommendPic;
	}

	public boolean isStick() {
		return isStick;
	}

	public void setStick(boolean isStick) {
		this.isStick = isStick;
	}

	public String[] getRecommendPicIds() {
		return recommendPicIds;
	}

	public void setRecommendPicIds(String[] recommendPicIds) {
		this.recommendPicIds = recommendPicIds;
	}

	public boolean isCan_delete() {
		return can_delete;
	}

	public void setCan_delete(boolean can_delete) {
		this.can_delete = can_delete;
	}

	public List<User> getRewardUsers() {
		return rewardUsers;
	}

	public void setRewardUsers(List<User> rewardUsers) {
		this.rewardUsers = rewardUsers;
	}

	public boolean isLiked() {
		return isLiked;
	}

	public void setLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}

	public int getPresenterCount() {
		return presenterCount;
	}

	public void setPresenterCount(int presenterCount) {
		this.presenterCount = presenterCount;
	}

	public int getTotalRewardCount() {
		return totalRewardCount;
	}

	public void setTotalRewardCount(int totalRewardCount) {
		this.totalRewardCount = totalRewardCount;
	}

	public String getRecommendSubject() {
		return recommendSubject;
	}

	public void setRecommendSubject(String recommendSubject) {
		this.recommendSubject = recommendSubject;
	}

	public int getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(int businessKey) {
		this.businessKey = businessKey;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public long getOldId() {
		return oldId;
	}

	public void setOldId(long oldId) {
		this.oldId = oldId;
	}

	/**
	 * Maps one JSON object onto a new instance. A null node raises a MatrixException with
	 * E_JSON_NULL. Any MatrixException from User.formatTOObject, for the author or a reward user,
	 * propagates and aborts the whole parse.
	 */
	public static RecommendForum formatTOObject(JsonNode jsonNode)
			throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(jsonNode);
		RecommendForum recommendForum = new RecommendForum();
		recommendForum.setId(jw.getLong("id"));
		// "old_id" is kept separately from "id"; both are read with getLong.
		recommendForum.setOldId(jw.getLong("old_id"));
		recommendForum.setCreateAt(DateUtil.parseDateTime(
				jw.getString("create_at"), null));
		recommendForum.setContent(jw.getString("content"));
		recommendForum.setSubject(jw.getString("subject"));
		recommendForum.setRelyCount(jw.getInt("reply_count"));
		recommendForum.setLikeCount(jw.getInt("like_count"));
		recommendForum.setReadCount(jw.getInt("read_count"));
		recommendForum.setAuthorId(jw.getLong("author_id"));
		recommendForum.setPicIds(jw.getStringArr("pic_ids"));
		recommendForum.setSource(jw.getInt("source"));
		recommendForum.setFavorite(jw.getBoolean("is_favorite"));
		recommendForum.setRecommendPic(jw.getString("recommend_pic"));
		recommendForum.setRecommendPicIds(jw.getStringArr("recommend_pic_ids"));
		// The nested author is parsed only when the wrapper returns a node, so a post without
		// "user" still parses, with user left null.
		JsonNode user = jw.getJsonNode("user");
		if (user != null) {
			recommendForum.setUser(User.formatTOObject(user));
		}
		recommendForum.setStick(jw.getBoolean("is_stick"));

		// Read from the raw node rather than through jw.getBoolean, and only when a node is
		// returned; otherwise the field keeps false.
		JsonNode can_delete = jw.getJsonNode("can_delete");
		if (can_delete != null) {
			recommendForum.setCan_delete(can_delete.getBooleanValue());
		}
		recommendForum.setHot(jw.getBoolean("is_hot"));
		recommendForum.setDigest(jw.getBoolean("is_digest"));

		// getPath returns a missing-node object instead of null for an absent key, and its
		// getElements yields nothing, so no null check is needed here. For example, "reward_users"
		// holding three user objects gives a list of three in array order, and an absent key gives
		// an empty list.
		JsonNode rewardUsersRootNode = jw.getRootNode().getPath("reward_users");
		Iterator<JsonNode> rewardUsersItr = rewardUsersRootNode.getElements();
		List<User> rewardUsers = new ArrayList<User>();
		while (rewardUsersItr.hasNext()) {
			JsonNode node = rewardUsersItr.next();
			// Each element goes through User.formatTOObject, so a failure on any single element
			// fails the whole call.
			rewardUsers.add(User.formatTOObject(node));
		}
		recommendForum.setRewardUsers(rewardUsers);
		recommendForum.setLiked(jw.getBoolean("is_liked"));
		recommendForum.setPresenterCount(jw.getInt("presenter_count"));
		recommendForum.setTotalRewardCount(jw.getInt("total_reward_count"));
		recommendForum.setPrice(jw.getString("price"));
		recommendForum.setThumbnail(jw.getString("thumbnail"));
		recommendForum.setRefId(jw.getString("ref_id"));
		recommendForum.setBusinessKey(jw.getInt("business_key"));
		recommendForum.setDescription(jw.getString("description"));
		recommendForum.setRecommendSubject(jw.getString("recommend_subject"));
		// sort and typeId are set last; the order of setter calls carries no dependency between
		// fields.
		recommendForum.setSort(jw.getInt("sort"));
		recommendForum.setTypeId(jw.getInt("type_id"));
		return recommendForum;
	}

	@Override
	public String toString() {
		// Arrays.toString prints array contents, such as [a, b], and prints "null" for a null
		// array, so toString does not fail when pic_ids is absent.
		return "RecommendForum [id=" + id + 
				", oldId=" + oldId + 
				", createAt="+ createAt + 
				", content=" + content + 
				", subject=" + subject + 
				", relyCount=" + relyCount + 
				", likeCount=" + likeCount + 
				", readCount=" + readCount + 
				", authorId=" + authorId + 
				", picIds=" + Arrays.toString(picIds) + 
				", source=" + source + 
				", user=" + user + 
				", isFavorite=" + isFavorite + 
				", recommendPic=" + recommendPic + 
				", isStick=" + isStick +
				", recommendPicIds=" + Arrays.toString(recommendPicIds) + 
				", sort=" + sort + 
				", typeId=" + typeId + 
				", can_delete=" + can_delete + 
				", isDigest=" + isDigest + 
				", isHot=" + isHot + 
				", rewardUsers="+ rewardUsers + 
				", isLiked=" + isLiked + 
				", presenterCount=" + presenterCount + 
				", totalRewardCount=" + totalRewardCount + 
				", recommendSubject=" + recommendSubject + 
				", businessKey=" + businessKey + 
				", refId=" + refId + 
				", thumbnail=" + thumbnail + 
				", description=" + description + 
				", price=" + price + "]";
	}


}
