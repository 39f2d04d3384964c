/*
 * Holds one comment on a post and builds it from a JSON object. formatTOObject takes the object
 * for one comment and rejects null with an E_JSON_NULL MatrixException. It then nests a SayDetail
 * parsed from "article" and a SayUser parsed from "user", copies the scalar keys and parses
 * "create_at" into a Date. SayComments calls it once per element of its "comments" array, so a
 * throw here stops the whole list.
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

/**
 * 单条评论实体
 */
public class SayComment {

    /**
     * Read from the "old_id" key, separately from id, which comes from "id"; the two are stored as
     * given and not compared.
     */
    private long oldId;

    private long id;

    private Date createAt;

    private long articleId;

    private String content;

    private long authorId;

    /**
     * Not read by formatTOObject, so a parsed comment keeps null here unless the setter is called;
     * toString prints it through Arrays.toString, which prints "null" for a null array.
     */
    private String[] picIds;

    /**
     * Also not filled by formatTOObject, so after parsing it stays 0 unless set by a caller.
     */
    private int commentId;

    private int likeCount;

    private boolean isLiked;

    private String deviceName;

    private String deviceShowName;

    private String deviceUrl;

    /**
     * floorNum comes from the "floor_num" key as an int, while floor below is the separate "floor"
     * key kept as text; neither is derived from the other.
     */
    private int floorNum;

    private String floor;

    private SayUser user;

    /**
     * Parsed from the nested "article" object, so each comment carries its own SayDetail instance
     * next to the plain articleId number.
     */
    private SayDetail article;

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

    /**
     * Parses one comment object. The nested article and user are parsed before any scalar field,
     * and SayDetail.formatTOObject throws on a null node. So whatever getJsonNode returns for a
     * missing "article" key decides whether the whole comment fails.
     */
    public static SayComment formatTOObject(JsonNode json) throws MatrixException {
        if (json == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(json);
        SayComment comment = new SayComment();
        comment.setArticle(SayDetail.formatTOObject(jsonWrapper.getJsonNode("article")));
        comment.setUser(SayUser.formatTOObject(jsonWrapper.getJsonNode("user")));
        comment.setArticleId(jsonWrapper.getLong("article_id"));
        comment.setAuthorId(jsonWrapper.getLong("author_id"));
        comment.setContent(jsonWrapper.getString("content"));
        comment.setId(jsonWrapper.getLong("id"));
        comment.setOldId(jsonWrapper.getLong("old_id"));
        comment.setLikeCount(jsonWrapper.getInt("like_count"));
        comment.setLiked(jsonWrapper.getBoolean("is_liked"));
        comment.setDeviceName(jsonWrapper.getString("device_name"));
        comment.setDeviceShowName(jsonWrapper.getString("device_show_name"));
        comment.setDeviceUrl(jsonWrapper.getString("device_url"));
        comment.setFloorNum(jsonWrapper.getInt("floor_num"));
        comment.setFloor(jsonWrapper.getString("floor"));
        // The "create_at" text goes through DateUtil.parseDateTime with null as its second
        // argument, and whatever that returns is stored unchanged.
        comment.setCreateAt(DateUtil.parseDateTime(jsonWrapper.getString("create_at"), null));

        return comment;
    }

    @Override
    public String toString() {
        // Prints every field, including the nested user and article through their own toString;
        // picIds goes through Arrays.toString so the elements show instead of an array identity
        // hash.
        return "SayComment{" +
                "id=" + id +
                ", oldId=" + oldId +
                ", createAt=" + createAt +
                ", ArticleId=" + articleId +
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
                '}';
    }
}
