/*
 * Describes a user as embedded in responses and builds one from a JSON node. formatTOObject throws
 * E_JSON_NULL for a null node and otherwise copies each key into a field, converting the gender
 * text through User.Gender.parseDescValue. It does no status check of its own, so it works on an
 * already unwrapped object such as the "user" member that SayReply reads.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import org.codehaus.jackson.map.JsonNode;

public class SayUser {
	/**
	 * uid
	 */
	private long uid;
	/**
	 * 昵称
	 */
	private String nickname;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 性别
	 */
	private User.Gender gender;
	/**
	 * 签名
	 */
	private String description;
	/**
	 * 用户标识
	 */
	private int vType;

	/**
	 * Read from "avatar_url", separate from avatar, which comes from "avatar".
	 */
	private String avatarUrl;

	private String memberType;

	/**
	 * formatTOObject reads this with false as the fallback value.
	 */
	private boolean showQuota;

	private String limit;

	/**
	 * Kept as the int read from "isNoticed" rather than being turned into a boolean.
	 */
	private int isNoticed;
	
	private String group;

	/**
	 * @return the uid
	 */
	public long getUid() {
		return uid;
	}
	/**
	 * @param uid the uid to set
	 */
	public void setUid(long uid) {
		this.uid = uid;
	}
	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}
	/**
	 * @param nickname the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	/**
	 * @return the avatar
	 */
	public String getAvatar() {
		return avatar;
	}
	/**
	 * @param avatar the avatar to set
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	/**
	 * @return the gender
	 */
	public User.Gender getGender() {
		return gender;
	}
	/**
	 * @param gender the gender to set
	 */
	public void setGender(User.Gender gender) {
		this.gender = gender;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the vType
	 */
	public int getvType() {
		return vType;
	}
	/**
	 * @param vType the vType to set
	 */
	public void setvType(int vType) {
		this.vType = vType;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public boolean isShowQuota() {
		return showQuota;
	}

	public void setShowQuota(boolean showQuota) {
		this.showQuota = showQuota;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public int getIsNoticed() {
		return isNoticed;
	}

	public void setIsNoticed(int isNoticed) {
		this.isNoticed = isNoticed;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public static SayUser formatTOObject(JsonNode node)
			throws MatrixException {
		if (null == node) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		// Several keys here are camelCase ("memberType", "showQuota", "isNoticed"), while others
		// are snake_case; each must match the incoming spelling exactly.
		JsonWrapper jw = new JsonWrapper(node);
		SayUser sayUser = new SayUser();
		sayUser.setAvatar(jw.getString("avatar"));
		sayUser.setAvatarUrl(jw.getString("avatar_url"));
		sayUser.setDescription(jw.getString("description"));
		// The stored gender is whatever enum value parseDescValue maps the "gender" text to.
		sayUser.setGender(User.Gender.parseDescValue(jw.getString("gender")));
		sayUser.setUid(jw.getLong("uid"));
		// vType is filled from the "isAdmin" key, not from a key named after the field, so
		// renaming either side must keep this mapping.
		sayUser.setvType(jw.getInt("isAdmin"));
		sayUser.setLimit(jw.getString("limit"));
		sayUser.setMemberType(jw.getString("memberType"));
		sayUser.setNickname(jw.getString("nickname"));
		sayUser.setShowQuota(jw.getBoolean("showQuota",false));
		sayUser.setIsNoticed(jw.getInt("isNoticed"));
		sayUser.setGroup(jw.getString("group"));
		return sayUser;
	}

	@Override
	public String toString() {
		// Prints every field, including gender through the enum's own toString.
		return "SayUser{" +
				"uid=" + uid +
				", nickname='" + nickname + '\'' +
				", avatar='" + avatar + '\'' +
				", gender=" + gender +
				", description='" + description + '\'' +
				", vType=" + vType +
				", avatarUrl='" + avatarUrl + '\'' +
				", memberType='" + memberType + '\'' +
				", showQuota=" + showQuota +
				", limit='" + limit + '\'' +
				", isNoticed=" + isNoticed +
				", group='" + group + '\'' +
				'}';
	}
}
