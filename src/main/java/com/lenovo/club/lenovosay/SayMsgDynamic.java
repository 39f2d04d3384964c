/*
 * Holds one activity message tied to a post and builds it from JSON. format unwraps a service
 * envelope and formatTOObject copies each key into a field; fields with underscores match their
 * JSON keys directly. Unlike SayComment and SayDetail, this class parses the nested user into User
 * rather than SayUser. SayDynamicList calls formatTOObject once per element of its "articles"
 * array.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

/**
 * 微薄的动态消息
 */
public class SayMsgDynamic {
    private long id;
    private String content;
    private long authorId;
    /**
     * comment_id, comment_uid and comment_nickname are read from keys of the same names, alongside
     * the message's own "id" and "author_id".
     */
    private long comment_id;
    private long comment_uid;
    private String comment_nickname;
    /**
     * Stored as an int from the lowercase "isread" key, not as a boolean; the code here gives no
     * meaning to particular values.
     */
    private int isRead;
    /**
     * createAtTime comes from "create_at" and comment_time from "comment_time"; both go through
     * DateUtil.parseDateTime.
     */
    private Date createAtTime;
    private Date comment_time;
    /**
     * A User from the user package, parsed by User.formatTOObject from the nested "user" object.
     */
    private User user;

    public Date getComment_time() {
		return comment_time;
	}

	public void setComment_time(Date comment_time) {
		this.comment_time = comment_time;
	}

	public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getComment_id() {
        return comment_id;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public long getComment_uid() {
        return comment_uid;
    }

    public void setComment_uid(long comment_uid) {
        this.comment_uid = comment_uid;
    }

    public String getComment_nickname() {
        return comment_nickname;
    }

    public void setComment_nickname(String comment_nickname) {
        this.comment_nickname = comment_nickname;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public Date getCreateAtTime() {
        return createAtTime;
    }

    public void setCreateAtTime(Date createAtTime) {
        this.createAtTime = createAtTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A null body returns null. Status 0 parses "res", and any other status, including a missing
     * one read as -1, throws an exception built from the whole body.
     */
    public static SayMsgDynamic format(String build) throws MatrixException {
        SayMsgDynamic dynamic = null;
        if(build != null){
            JsonWrapper json = new JsonWrapper(build);

            if (json.getInt("status", -1) == 0) {
                dynamic = formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(build));
            }

        }

        return dynamic;
    }

    /**
     * Rejects a null node with E_JSON_NULL; otherwise it sets every field. The nested user is
     * parsed last, so a failure there discards the object after all scalars were read.
     */
    public static SayMsgDynamic formatTOObject(JsonNode json) throws MatrixException {
        SayMsgDynamic dynamic = null;
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(json);

        dynamic = new SayMsgDynamic();

        dynamic.setId(jsonWrapper.getLong("id"));
        dynamic.setAuthorId(jsonWrapper.getLong("author_id"));
        dynamic.setComment_id(jsonWrapper.getLong("comment_id"));
        dynamic.setComment_uid(jsonWrapper.getLong("comment_uid"));
        dynamic.setContent(jsonWrapper.getString("content"));
        dynamic.setComment_nickname(jsonWrapper.getString("comment_nickname"));
        // The key is "isread" with no underscore, unlike the other multi-word keys read here.
        dynamic.setIsRead(jsonWrapper.getInt("isread"));
        dynamic.setCreateAtTime(DateUtil.parseDateTime(jsonWrapper.getString("create_at"), null));
        dynamic.setComment_time(DateUtil.parseDateTime(jsonWrapper.getString("comment_time"), null));
        dynamic.setUser(User.formatTOObject(jsonWrapper.getJsonNode("user")));

        return dynamic;
    }

    @Override
    public String toString() {
        return "SayMsgDynamic{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", authorId=" + authorId +
                ", comment_id=" + comment_id +
                ", comment_uid=" + comment_uid +
                ", comment_nickname='" + comment_nickname + '\'' +
                ", isRead=" + isRead +
                ", createAtTime=" + createAtTime +
                ", comment_time=" + comment_time +
                ", user=" + user +
                '}';
    }
}
