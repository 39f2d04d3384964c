/*
 * Holds one in-site message and maps its JSON node onto fields. formatTOObject reads title,
 * content, send time, score id, image URL and channel from the node itself. It fills the activity,
 * plan, message, logistics and coupon fields from an optional "extra" object, and the URL,
 * activity and article fields from an optional "link" object. A missing sub-object leaves its
 * fields null or 0, so for the long fields a caller cannot tell an absent value from a zero one.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 我的站内消息
 */
public class UserMessageInfo {
    private String title;
    private String content;
    private String imageUrl;
    private String couponAmount;
    private String url;
    private String activity;
    private String articleId;
    /**
     * Parsed from a string inside extra; it stays 0 if extra is missing or the text is not a whole
     * number.
     */
    private long activityStartTime;
    private long activityEndTime;
    /**
     * activityId and activityType come from extra, not from link.
     */
    private String activityId;
    private String activityType;
    private String logisticsId;
    /**
     * Filled from the key "socre", not "scoreId".
     */
    private long scoreId;
    private long sendTime;
    private String channelId;
    private String planId;
    private String messageId;
    
    
    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	
	
	public String getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public long getActivityStartTime() {
		return activityStartTime;
	}

	public void setActivityStartTime(long activityStartTime) {
		this.activityStartTime = activityStartTime;
	}

	public long getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(long activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getLogisticsId() {
		return logisticsId;
	}

	public void setLogisticsId(String logisticsId) {
		this.logisticsId = logisticsId;
	}

	public long getScoreId() {
		return scoreId;
	}

	public void setScoreId(long scoreId) {
		this.scoreId = scoreId;
	}

	public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	/**
	 * UserMessages.format calls this for each element of lstLetters; a null node throws
	 * E_JSON_NULL.
	 */
	public static UserMessageInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(jsonNode);
        UserMessageInfo umi = new UserMessageInfo();
        // title, content, imageUrl and channelId are read from the message node itself.
        umi.setTitle(json.getString("title"));
        umi.setContent(json.getString("content"));
        // sendTime and the "socre" value are read as longs directly, unlike the activity times,
        // which arrive as strings and are parsed below.
        umi.setSendTime( json.getLong("sendTime"));
        umi.setScoreId( json.getLong("socre"));
        umi.setImageUrl(json.getString("imageUrl"));
        umi.setChannelId(json.getString("channelId"));
        // jNode is reused below for "link"; each block runs only when its object is present, and
        // the two blocks are independent of each other.
        JsonNode jNode=json.getJsonNode("extra");
        String activityId;
        String activityType;
        if(jNode!=null){
        	JsonWrapper js = new JsonWrapper(jNode);
        	activityId=js.getString("activityId");
        	activityType=js.getString("activityType");
            umi.setActivityId(activityId);
            umi.setActivityType(activityType);
        	umi.setPlanId(js.getString("planId"));
        	umi.setMessageId(js.getString("messageId"));
        	try {
				// Long.parseLong throws NumberFormatException on null or non-numeric text. The
				// catch prints it and leaves the field at 0, so one bad time does not abort the
				// whole message. For example, "12345" gives 12345, while "abc" leaves 0.
				umi.setActivityStartTime(Long.parseLong(js.getString("activityStartTime")));
			} catch (Exception e) {
				e.printStackTrace();
			}
        	try {
				// Parsed in its own try so that a bad start value does not skip the end value.
				umi.setActivityEndTime(Long.parseLong(js.getString("activityEndTime")));
			} catch (Exception e) {
				e.printStackTrace();
			}
            umi.setLogisticsId(js.getString("logisticsId"));
        	umi.setCouponAmount(js.getString("couponAmount"));
        }
        jNode=json.getJsonNode("link");
        if(jNode!=null){
        	JsonWrapper js = new JsonWrapper(jNode);
        	// url, activity and articleId come only from the link object; without it they stay
        	// null.
        	umi.setUrl(js.getString("url"));
            umi.setActivity(js.getString("activity"));
            umi.setArticleId(js.getString("articleId"));
        }
  
        return umi;
    }

	@Override
	public String toString() {
		return "UserMessageInfo{" +
				"title='" + title + '\'' +
				", content='" + content + '\'' +
				", imageUrl='" + imageUrl + '\'' +
				", couponAmount='" + couponAmount + '\'' +
				", url='" + url + '\'' +
				", activity='" + activity + '\'' +
				", articleId='" + articleId + '\'' +
				", activityStartTime=" + activityStartTime +
				", activityEndTime=" + activityEndTime +
				", activityId='" + activityId + '\'' +
				", activityType='" + activityType + '\'' +
				", logisticsId='" + logisticsId + '\'' +
				", scoreId=" + scoreId +
				", sendTime=" + sendTime +
				", channelId='" + channelId + '\'' +
				", planId=" + planId +
				", messageId='" + messageId + '\'' +
				'}';
	}
}
