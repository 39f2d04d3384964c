/*
 * Holds one reply and builds it from a service response. format takes the raw JSON text and checks
 * the top-level integer status. When that status is not 0, it throws a service error built from
 * the same text; otherwise it passes the "res" object to formatTOObject. formatTOObject copies
 * each key into a field and hands the nested "article" and "user" objects to the SayDetail and
 * SayUser parsers, so a reply carries its post and author both as ids and as parsed objects. A
 * null input string yields null rather than an exception.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.Arrays;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class SayReply {
    private long id;
    
    private long oldId;
    
    /*
	 * 发布时间
	 */
    private Date createAt; 

    /**
     * Id of the parent post from "article_id"; the same post is also parsed in full into the
     * article field.
     */
    private long articleId;
    /*
	 *内容
	 */
    private String content;
    
    /*
	 * 作者uid
	 */
    private long authorId;
    
    /*
	 * 图片id数组
	 */
    private String[] picIds;
    
    /*
	 * 评论ID
	 */
    private int commentId;
    
    /*
	 * 赞过的人数
	 */
    private int likeCount;
    
    /*
	 * 自已是否赞过
	 */
    private boolean isLiked;
    
    /*
	 * 设备名
	 */
    private String deviceName;
    
    /**
     * Read from "device_show_name" and kept apart from deviceName, which comes from "device_name".
     */
    private String  deviceShowName;
    
    private String deviceUrl;
    
    /*
     * 楼号
     */
    
    private int floorNum;
    
    /**
     * Text form of the floor from "floor", stored separately from the integer floorNum read from
     * "floor_num"; neither is derived from the other.
     */
    private String floor;
    
    /**
     * Filled by SayUser.formatTOObject, which throws on a null node, so any reply that
     * formatTOObject returns has a non-null user.
     */
    private SayUser user;
    
    private SayDetail article;
    
    private String tips;
    
    

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
    public long getOldId() {
        return oldId;
    }

    public void setOldId(long oldId) {
        this.oldId = oldId;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }
    
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    /**
     * Returns the stored array reference itself, so changes a caller makes to its elements show in
     * this object.
     */
    public String[] getPicIds() {
        return picIds;
    }

    public void setPicIds(String[] picIds) {
        this.picIds = picIds;
    }
    
    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceShowName() {
        return deviceShowName;
    }

    public void setDeviceShowName(String deviceShowName) {
        this.deviceShowName = deviceShowName;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }
    
    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public SayUser getUser() {
        return user;
    }

    public void setUser(SayUser user) {
        this.user = user;
    }

    public SayDetail getArticle() {
        return article;
    }

    public void setArticle(SayDetail article) {
        this.article = article;
    }

    public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	/**
	 * Returns null for a null string. The status is read with -1 as the fallback value, which
	 * differs from 0, so that case throws too.
	 */
	public static SayReply format(String json) throws MatrixException {
        if (null != json) {
            JsonWrapper resultWrapper = new JsonWrapper(json);
            if (resultWrapper.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(json));
            }
            // Only the "res" member goes on to formatTOObject; the status check above has already
            // used the outer object.
            JsonNode node = resultWrapper.getJsonNode("res");
            return formatTOObject(node);
        }
        return null;
    }
    

    private static SayReply formatTOObject(JsonNode node)
            throws MatrixException {
        // A null node throws E_JSON_NULL instead of returning an empty reply.
        if (null == node) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        SayReply massage = new SayReply();
        // The nested objects are parsed first; if either parser throws, the exception propagates
        // and no partly filled reply is returned.
        massage.setArticle(SayDetail.formatTOObject(jw.getJsonNode("article")));
        massage.setUser(SayUser.formatTOObject(jw.getJsonNode("user")));
        massage.setArticleId(jw.getLong("article_id"));
        massage.setAuthorId(jw.getLong("author_id"));
        // The comment id is read as an int, while the other ids in this object are read as longs.
        massage.setCommentId(jw.getInt("comment_id"));
        massage.setContent(jw.getString("content"));
        massage.setPicIds(jw.getStringArr("pic_ids"));
        massage.setLikeCount(jw.getInt("like_count"));
        // The "create_at" text is turned into a Date by DateUtil.parseDateTime.
        massage.setCreateAt(DateUtil.parseDateTime(
                jw.getString("create_at"), null));
        massage.setDeviceName(jw.getString("device_name"));
        massage.setDeviceShowName(jw.getString("device_show_name"));
        massage.setDeviceUrl(jw.getString("device_url"));
        massage.setFloorNum(jw.getInt("floor_num"));
        massage.setFloor(jw.getString("floor"));
        // The "is_liked" key feeds the isLiked field through setLiked.
        massage.setLiked(jw.getBoolean("is_liked"));
        massage.setId(jw.getLong("id"));
        massage.setOldId(jw.getLong("old_id"));
        massage.setTips(jw.getString("tips"));
        return massage;
    }

	@Override
	public String toString() {
		// picIds goes through Arrays.toString so the element values print rather than the array
		// identity; a null array prints as null.
		return "SayReply{" +
				"id=" + id +
				", oldId=" + oldId +
				", createAt=" + createAt +
				", articleId=" + articleId +
				", content='" + content + '\'' +
				", authorId=" + authorId +
				", picIds=" + Arrays.toString(picIds) +
				", commentId=" + commentId +
				", likeCount=" + likeCount +
				", isLiked=" + isLiked +
				", deviceName='" + deviceName + '\'' +
				", deviceShowName='" + deviceShowName + '\'' +
				", deviceUrl='" + deviceUrl + '\'' +
				", floorNum=" + floorNum +
				", floor='" + floor + '\'' +
				", user=" + user +
				", article=" + article +
				", tips='" + tips + '\'' +
				'}';
	}
}
