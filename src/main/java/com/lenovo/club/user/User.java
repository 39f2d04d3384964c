/*
 * Holds one user's profile, forum counters, level progress and membership data, and builds it from
 * a service JSON reply. format checks that the reply's "status" is 0, then hands the "res" node to
 * formatTOObject, which reads each key into a fresh User through its setters. formatTOStatus runs
 * the same status check but returns only the boolean "result" inside "res". The nested Gender and
 * UType enums turn stored codes back into constants through lookup maps filled once when each enum
 * is loaded. Most fields are public and also have accessors, so state can change through either
 * path.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.JsonNode;

/**
 * 用户信息
 * 
 */
public class User implements Serializable {
	
	/**
	 * Keeping this value fixed lets instances serialized earlier still deserialize; changing it
	 * makes Java reject streams written with the old value.
	 */
	private static final long serialVersionUID = -4266779499830313577L;
	
	public long uid;
	public String nickname;
	public Gender gender; // 性别
	public String mobile;
	public String email;
	public String description;
	public String avatar;
	public String address;
	public int appid;
	/**
	 * Defaults to common for a User built with new, but formatTOObject always overwrites it.
	 * UType.parseValue can return null, so callers holding a parsed User must not assume status is
	 * non-null.
	 */
	public UType status = UType.common;
	/**
	 * Filled from the integer "birthday" key, while newBirthday below is a separate string read
	 * from "newBirthday"; nothing here keeps the two in step.
	 */
	public int birthday;
	public String newBirthday;
	/**
	 * Parsed to a Date from the "createdAt" key by DateUtil, whereas the "created" key goes
	 * unparsed into the string field created further down.
	 */
	public Date createdAt; // 注册日期
	public String registerImei;
	public String setting;
	public String deliveryAddress; // 收货地址
	public String deliveryName; // 收货人姓名
	public String extInfo;
	public int articleNum; // 发帖数
	public int replyNum;  // 跟帖数
	public int followerNum; // 关注数
	public int friendNum; // 朋友数
	public int coins; // 论坛币
	public int giftNum; // 礼品
	public boolean allowModifyNick;
	public int level;
	public String levelName; // 等级名称
	public int loginDays; // 登录天数
	public int nextLevelLoginDays; // 下一级要求登录天数
	public int userMaxLevel;
	public int nextLevelThreads; // 升级要求累计发帖数
	public int nextLevelDigest; // 升级要求累计精华帖数
	public int currentDigest; // 当前累计精华帖数
	public int currentThreads; // 当前累计发帖数
	public int ledouUserAmount;
	public int couponCount;
	/**
	 * Its accessors are spelled getIscombine and setIscombine, so bean-style tools that derive
	 * property names from accessors see "iscombine", while the JSON key read into it is
	 * "isCombine".
	 */
	private int isCombine;
	/**
	 * Filled from the JSON key "isAdmin", not from a key named vType.
	 */
	public int vType;
	private int activate;
	private String deliveryAddressUrl;
	private String bindMobile;
	/**
	 * When not blank, this takes priority over avatar in getAvatar.
	 */
	private String avatarUrl;
	private String memberType;
	private String limit;
	private boolean showQuota;
	private String memberLevelName;
	private String levelRghtPageUrl;
	private String group;
	private int lenovosayNum;
	private int noticeStatus; // 通知开关状态
	private int voucherBalance;
	private boolean signed;
	private double consumeBalance;
	private boolean accountIsExists;
	private int vipType;
	private String rankVip;
	private String rankVipName;
	private String redpocketUserAmount;
	private String created;
	private String loginName;
	private int availableIntegral;
	private String itemId;
	private boolean verification;
	
	
	
	public int getAvailableIntegral() {
		return availableIntegral;
	}

	public void setAvailableIntegral(int availableIntegral) {
		this.availableIntegral = availableIntegral;
	}

	public int getNoticeStatus() {
		return noticeStatus;
	}

	public void setNoticeStatus(int noticeStatus) {
		this.noticeStatus = noticeStatus;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public boolean isShowQuota() {
		return showQuota;
	}

	public void setShowQuota(boolean showQuota) {
		this.showQuota = showQuota;
	}

	public String getMemberType() {
		return memberType;
	}

	/**
	 * Private, so only code inside User can assign memberType; formatTOObject does so from the
	 * "memberType" key.
	 */
	private void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getLimit() {
		return limit;
	}

	/**
	 * Private like setMemberType; the value is set by formatTOObject from the "limit" key.
	 */
	private void setLimit(String limit) {
		this.limit = limit;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setMemberLevelName(String memberLevelName) {
		this.memberLevelName = memberLevelName;
	}

	public String getBindMobile() {
		return bindMobile;
	}

	public void setBindMobile(String bindMobile) {
		this.bindMobile = bindMobile;
	}

	public String getDeliveryAddressUrl() {
		return deliveryAddressUrl;
	}

	public void setDeliveryAddressUrl(String deliveryAddressUrl) {
		this.deliveryAddressUrl = deliveryAddressUrl;
	}

	public int getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public int getIscombine() {
		return isCombine;
	}

	public void setIscombine(int isCombine) {
		this.isCombine = isCombine;
	}

	public int getvType() {
		return vType;
	}

	public void setvType(int vType) {
		this.vType = vType;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Prefers avatarUrl and falls back to the avatar field only when StringUtils.isBlank reports
	 * avatarUrl blank. With avatarUrl "b.png" and avatar "a.png", the result is "b.png", so
	 * setAvatar has no visible effect here while avatarUrl holds a value.
	 */
	public String getAvatar() {
		return StringUtils.isBlank(avatarUrl) ? avatar : avatarUrl;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public UType getStatus() {
		return status;
	}

	public void setStatus(UType status) {
		this.status = status;
	}

	public int getBirthday() {
		return birthday;
	}

	public void setBirthday(int birthday) {
		this.birthday = birthday;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public String getRegisterImei() {
		return registerImei;
	}

	public void setRegisterImei(String registerImei) {
		this.registerImei = registerImei;
	}

	public String getSetting() {
		return setting;
	}

	public void setSetting(String setting) {
		this.setting = setting;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getDeliveryName() {
		return deliveryName;
	}

	public void setDeliveryName(String deliveryName) {
		this.deliveryName = deliveryName;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public int getArticleNum() {
		return articleNum;
	}

	public void setArticleNum(int articleNum) {
		this.articleNum = articleNum;
	}

	public int getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public int getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(int giftNum) {
		this.giftNum = giftNum;
	}

	public int getFollowerNum() {
		return followerNum;
	}

	public void setFollowerNum(int followerNum) {
		this.followerNum = followerNum;
	}

	public int getFriendNum() {
		return friendNum;
	}

	public void setFriendNum(int friendNum) {
		this.friendNum = friendNum;
	}

	public boolean isAllowModifyNick() {
		return allowModifyNick;
	}

	public void setAllowModifyNick(boolean allowModifyNick) {
		this.allowModifyNick = allowModifyNick;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getLoginDays() {
		return loginDays;
	}

	public void setLoginDays(int loginDays) {
		this.loginDays = loginDays;
	}

	public int getNextLevelLoginDays() {
		return nextLevelLoginDays;
	}

	public void setNextLevelLoginDays(int nextLevelLoginDays) {
		this.nextLevelLoginDays = nextLevelLoginDays;
	}

	public int getUserMaxLevel() {
		return userMaxLevel;
	}

	public void setUserMaxLevel(int userMaxLevel) {
		this.userMaxLevel = userMaxLevel;
	}

	public int getNextLevelThreads() {
		return nextLevelThreads;
	}

	public void setNextLevelThreads(int nextLevelThreads) {
		this.nextLevelThreads = nextLevelThreads;
	}

	public int getNextLevelDigest() {
		return nextLevelDigest;
	}

	public void setNextLevelDigest(int nextLevelDigest) {
		this.nextLevelDigest = nextLevelDigest;
	}

	public int getCurrentDigest() {
		return currentDigest;
	}

	public void setCurrentDigest(int currentDigest) {
		this.currentDigest = currentDigest;
	}

	public int getCurrentThreads() {
		return currentThreads;
	}

	public void setCurrentThreads(int currentThreads) {
		this.currentThreads = currentThreads;
	}

	public int getLedouUserAmount() {
		return ledouUserAmount;
	}

	public void setLedouUserAmount(int ledouUserAmount) {
		this.ledouUserAmount = ledouUserAmount;
	}

	public int getActivate() {
		return activate;
	}

	public void setActivate(int activate) {
		this.activate = activate;
	}

	public String getLevelRghtPageUrl() {
		return levelRghtPageUrl;
	}

	public int getLenovosayNum() {
		return lenovosayNum;
	}

	public void setLenovosayNum(int lenovosayNum) {
		this.lenovosayNum = lenovosayNum;
	}

	public void setLevelRghtPageUrl(String levelRghtPageUrl) {
		this.levelRghtPageUrl = levelRghtPageUrl;
	}

	public int getVoucherBalance() {
		return voucherBalance;
	}

	public void setVoucherBalance(int voucherBalance) {
		this.voucherBalance = voucherBalance;
	}

	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}

	public double getConsumeBalance() {
		return consumeBalance;
	}

	public int getVipType() {
		return vipType;
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
	}

	public void setConsumeBalance(double consumeBalance) {
		this.consumeBalance = consumeBalance;
	}

	public boolean isAccountIsExists() {
		return accountIsExists;
	}

	public void setAccountIsExists(boolean accountIsExists) {
		this.accountIsExists = accountIsExists;
	}

	public String getNewBirthday() {
		return newBirthday;
	}

	public void setNewBirthday(String newBirthday) {
		this.newBirthday = newBirthday;
	}

	public String getRankVip() {
		return rankVip;
	}

	public void setRankVip(String rankVip) {
		this.rankVip = rankVip;
	}

	public String getRankVipName() {
		return rankVipName;
	}

	public void setRankVipName(String rankVipName) {
		this.rankVipName = rankVipName;
	}

	public String getRedpocketUserAmount() {
		return redpocketUserAmount;
	}

	public void setRedpocketUserAmount(String redpocketUserAmount) {
		this.redpocketUserAmount = redpocketUserAmount;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public boolean isVerification() {
		return verification;
	}

	public void setVerification(boolean verification) {
		this.verification = verification;
	}

	/**
	 * Each gender carries a byte code and a text code, with two static maps for reverse lookup.
	 * The text code is what formatTOObject parses from the "gender" key.
	 */
	public enum Gender {
		n((byte) 0, "n"), m((byte) 1, "m"), f((byte) 2, "f");

		/**
		 * These maps must stay declared above the static block below. Java runs static
		 * initializers in textual order, so moving the block above them would make it write into
		 * null maps; the enum constants themselves are already built by then because they come
		 * first.
		 */
		private static Map<Byte, Gender> valueTypes = new HashMap<Byte, Gender>();
		private static Map<String, Gender> descValueTypes = new HashMap<String, Gender>();

		static {
			// Codes are distinct across the constants, so each key maps to exactly one constant. A
			// constant added later with a duplicate code would silently replace the earlier entry.
			for (Gender type : Gender.values()) {
				valueTypes.put(type.value(), type);
				descValueTypes.put(type.descValue(), type);
			}
		}

		private byte value;
		private String descValue;

		private Gender(byte value, String descValue) {
			this.value = value;
			this.descValue = descValue;
		}

		public byte value() {
			return value;
		}

		public String descValue() {
			return descValue;
		}

		/**
		 * The byte is boxed to a Byte key. Any code without a constant, such as 3, returns null
		 * rather than throwing.
		 */
		public static Gender parseValue(byte value) {
			return valueTypes.get(value);
		}

		/**
		 * Lookup is exact and case-sensitive: "m" gives m, while "M" or "male" give null, as does
		 * a null argument.
		 */
		public static Gender parseDescValue(String value) {
			if (value == null) {
				return null;
			}

			return descValueTypes.get(value);
		}
	}

	/**
	 * Account state is kept as a byte code; formatTOObject recovers it from the "status" key
	 * through parseValue.
	 */
	public enum UType {
		common((byte) 0), frozen((byte) 1), ban((byte) 2);

		/**
		 * The same ordering rule as in Gender applies: this declaration must stay above the static
		 * block that fills it.
		 */
		private static Map<Byte, UType> valueTypes = new HashMap<Byte, UType>();

		static {
			for (UType type : UType.values()) {
				valueTypes.put(type.value(), type);
			}
		}

		private byte value;

		private UType(byte value) {
			this.value = value;
		}

		public byte value() {
			return value;
		}

		/**
		 * Unknown codes return null. For example, 5 yields null, which formatTOObject then stores
		 * as the user's status.
		 */
		public static UType parseValue(byte value) {
			return valueTypes.get(value);
		}
	}

	/**
	 * Returns null for null input instead of throwing. A missing "status" defaults to -1 and so
	 * fails the check like any other non-zero value. The thrown MatrixException is built by
	 * ExcepFactor from the whole reply string.
	 */
	public static User format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jw = new JsonWrapper(jsonStr);
			int status = jw.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}
			// Only the "res" object is mapped; the outer envelope is dropped once the status check
			// passes.
			JsonWrapper tmp = new JsonWrapper(jw.getJsonNode("res"));
			return formatTOObject(tmp.getRootNode());
		}
		return null;
	}

	/**
	 * Throws E_JSON_NULL for a null node; otherwise it fills a new User key by key. The keys mix
	 * camelCase and snake_case (for example "gift_num", "allow_modify_nick", "level_name"), so
	 * each string must match the service's spelling exactly, or that field is not filled from the
	 * reply.
	 */
	public static User formatTOObject(JsonNode node) throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(node);
		User rol = new User();
		rol.setUid(jw.getLong("uid"));
		rol.setNickname(jw.getString("nickname"));
		// A gender text that is absent or not one of the three codes leaves gender null.
		rol.setGender(Gender.parseDescValue(jw.getString("gender")));
		rol.setAddress(jw.getString("address"));
		// DateUtil.parseDate is called with null as its second argument.
		rol.setCreatedAt(DateUtil.parseDate(jw.getString("createdAt"), null));
		rol.setMobile(jw.getString("mobile"));
		rol.setEmail(jw.getString("email"));
		rol.setDescription(jw.getString("description"));
		rol.setAvatar(jw.getString("avatar"));
		rol.setAppid(jw.getInt("appid"));
		// Status is read as a string and parsed to a byte. Null becomes "0" and so common, and "1"
		// gives frozen. "5" parses but maps to null. A non-numeric text such as "x", or a value
		// past the byte range such as "200", makes Byte.parseByte throw NumberFormatException,
		// which is unchecked, is not a MatrixException and reaches the caller as is.
		String status = jw.getString("status");
		rol.setStatus(UType.parseValue(Byte.parseByte(status == null ? "0"
				: status)));
		rol.setBirthday(jw.getInt("birthday"));
		rol.setNewBirthday(jw.getString("newBirthday"));
		rol.setRegisterImei(jw.getString("registerImei"));
		rol.setSetting(jw.getString("setting"));
		rol.setDeliveryAddress(jw.getString("deliveryAddress"));
		rol.setDeliveryName(jw.getString("deliveryName"));
		rol.setExtInfo(jw.getString("extInfo"));
		rol.setArticleNum(jw.getInt("articleNum"));
		rol.setReplyNum(jw.getInt("replyNum"));
		rol.setCoins(jw.getInt("coins"));
		rol.setGiftNum(jw.getInt("gift_num"));
		rol.setFollowerNum(jw.getInt("followerNum"));
		rol.setFriendNum(jw.getInt("friendNum"));
		rol.setAllowModifyNick(jw.getBoolean("allow_modify_nick"));
		rol.setLevel(jw.getInt("level"));
		rol.setRankVip(jw.getString("rankVip"));
		rol.setRankVipName(jw.getString("rankVipName"));
		rol.setLevelName(jw.getString("level_name"));
		rol.setLoginDays(jw.getInt("login_days"));
		rol.setNextLevelLoginDays(jw.getInt("next_level_login_days"));
		rol.setUserMaxLevel(jw.getInt("userMaxLevel"));
		rol.setCurrentDigest(jw.getInt("current_digest"));
		rol.setCurrentThreads(jw.getInt("current_threads"));
		rol.setNextLevelDigest(jw.getInt("next_level_digest"));
		rol.setNextLevelThreads(jw.getInt("next_level_threads"));
		rol.setCouponCount(jw.getInt("coupon_count"));
		rol.setIscombine(jw.getInt("isCombine"));
		rol.setActivate(jw.getInt("activate"));
		// vType takes the "isAdmin" value.
		rol.setvType(jw.getInt("isAdmin"));
		rol.setBindMobile(jw.get("bind_mobile"));
		rol.setLedouUserAmount(jw.getInt("ledou_user_amount"));
		rol.setDeliveryAddressUrl(jw.getString("deliveryAddressUrl"));
		// Stored as avatarUrl, which getAvatar then returns in place of the "avatar" value
		// whenever it is not blank.
		rol.setAvatarUrl(jw.getString("avatar_url"));
		rol.setMemberType(jw.getString("memberType"));
		rol.setLimit(jw.getString("limit"));
		// showQuota and accountIsExists pass an explicit false default, unlike the other boolean
		// reads, which use the one-argument getBoolean.
		rol.setShowQuota(jw.getBoolean("showQuota", false));
		rol.setMemberLevelName(jw.getString("memberLevelName"));
		rol.setLevelRghtPageUrl(jw.getString("levelRghtPageUrl"));
		rol.setLenovosayNum(jw.getInt("lenovosayNum"));
		rol.setNoticeStatus(jw.getInt("noticeStatus"));
		rol.setGroup(jw.getString("group"));
		rol.setVoucherBalance(jw.getInt("voucher_balance"));
		rol.setAvailableIntegral(jw.getInt("availableIntegral"));
		rol.setSigned(jw.getBoolean("signed"));
		// consume_balance is the only key read as a double.
		rol.setConsumeBalance(jw.getDouble("consume_balance"));
		rol.setAccountIsExists(jw.getBoolean("accountIsExists", false));
		rol.setVipType(jw.getInt("vipType"));
		// The key is spelled "redPocket_user_amount", with a capital P, and the value stays a
		// string rather than a number.
		rol.setRedpocketUserAmount(jw.getString("redPocket_user_amount"));
		rol.setCreated(jw.getString("created"));
		rol.setLoginName(jw.getString("loginName"));
		rol.setItemId(jw.getString("itemId"));
		rol.setVerification(jw.getBoolean("verification"));
		return rol;
	}

	/**
	 * Returns false for null input. Otherwise it applies the same status-0 check as format and
	 * returns the boolean "result" inside "res".
	 */
	public static boolean formatTOStatus(String jsonStr)
			throws MatrixException {
		boolean b = false;
		if (jsonStr != null) {
			JsonWrapper jw = new JsonWrapper(jsonStr);

			int status = jw.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}
			JsonWrapper tmp = new JsonWrapper(jw.getJsonNode("res"));
			b = tmp.getBoolean("result");
		}
		return b;
	}

	/**
	 * Prints the raw fields, so avatar here is the stored avatar field, not the value getAvatar
	 * would choose.
	 */
	@Override
	public String toString() {
		return "User{" + "uid=" + uid + ", nickname='" + nickname + '\''
				+ ", gender=" + gender + ", mobile='" + mobile + '\''
				+ ", email='" + email + '\'' + ", description='" + description
				+ '\'' + ", avatar='" + avatar + '\'' + ", address='" + address
				+ '\'' + ", appid=" + appid + ", status=" + status
				+ ", birthday=" + birthday + ", newBirthday='" + newBirthday
				+ '\'' + ", createdAt=" + createdAt + ", registerImei='"
				+ registerImei + '\''
				+ ", setting='" + setting + '\'' + ", deliveryAddress='"
				+ deliveryAddress + '\'' + ", deliveryName='" + deliveryName
				+ '\'' + ", extInfo='" + extInfo + '\'' + ", articleNum=" + articleNum
				+ ", replyNum=" + replyNum + ", followerNum=" + followerNum
				+ ", friendNum=" + friendNum + ", coins=" + coins
				+ ", giftNum=" + giftNum + ", allowModifyNick="
				+ allowModifyNick + ", level=" + level + ", levelName='"
				+ levelName + '\'' + ", loginDays=" + loginDays
				+ ", nextLevelLoginDays=" + nextLevelLoginDays
				+ ", userMaxLevel=" + userMaxLevel + ", nextLevelThreads="
				+ nextLevelThreads + ", nextLevelDigest=" + nextLevelDigest
				+ ", currentDigest=" + currentDigest + ", currentThreads="
				+ currentThreads + ", ledouUserAmount=" + ledouUserAmount
				+ ", couponCount=" + couponCount + ", isCombine=" + isCombine
				+ ", vType=" + vType + ", activate=" + activate
				+ ", deliveryAddressUrl='" + deliveryAddressUrl + '\''
				+ ", bindMobile='" + bindMobile + '\'' + ", avatarUrl='" + avatarUrl
				+ '\'' + ", memberType='" + memberType + '\'' + ", limit='" + limit
				+ '\'' + ", showQuota=" + showQuota + ", memberLevelName='"
				+ memberLevelName + '\'' + ", levelRghtPageUrl='" + levelRghtPageUrl
				+ '\'' + ", group='" + group + '\'' + ", lenovosayNum=" + lenovosayNum
				+ ", noticeStatus=" + noticeStatus + ", voucherBalance="
				+ voucherBalance + ", signed=" + signed + ", consumeBalance="
				+ consumeBalance + ", accountIsExists=" + accountIsExists
				+ ", vipType=" + vipType + ", rankVip='" + rankVip + '\''
				+ ", rankVipName='" + rankVipName + '\'' + ", redpocketUserAmount='"
				+ redpocketUserAmount + '\'' + ", created='" + created + '\''
				+ ", loginName='" + loginName + '\'' + ", itemId='" + itemId + '\''
				+ ", verification='" + verification + '\'' + '}';
	}
}
