/*
 * Parses the reply that says whether two users follow each other: the two users plus an integer
 * notice status. format validates the top-level status and hands the res object to formatTOObject.
 * formatTOObject reads user, follow and noticeStatus and builds both users with
 * User.formatTOObject.
 */
package com.lenovo.club.friend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 检测两个用户是否相互关注
 *
 */
public class Friend implements Serializable {

    private static final long serialVersionUID = 5377533225179650163L;

    private User user;
    private User follow;
    private int noticeStatus;

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getFollow() {
        return follow;
    }

    public void setFollow(User follow) {
        this.follow = follow;
    }

    /**
     * A null body gives null. Status 0 is the only success, and a missing status is read as -1 and
     * thrown.
     */
    public static Friend format(String responseBody) throws MatrixException {
        if (null == responseBody) {
            return null;
        }
        JsonWrapper jsonWrapper = new JsonWrapper(responseBody);
        //检测业务状态码
        int errorCode = jsonWrapper.getInt("status", -1);
        if (errorCode != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseBody));
        }
        JsonNode res = jsonWrapper.getJsonNode("res");
        JsonWrapper resJson = new JsonWrapper(res);
        return formatTOObject(resJson.getRootNode());
    }

    /**
     * A null root is rejected with the JSON-null error rather than returning null.
     */
    public static Friend formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        //存储用户对象
        JsonNode JsonNodeUser = jsonWrapper.getJsonNode("user");
        //浏览者对象
        JsonNode JsonNodeAuthor = jsonWrapper.getJsonNode("follow");
        //存储客户端通知状态值
        int noticeStatus =jsonWrapper.getInt("noticeStatus");
        // If either user or follow is absent the result is null, and noticeStatus is discarded
        // with it.
        if (null == JsonNodeUser || null == JsonNodeAuthor) {
            return null;
        }
        Friend info = new Friend();
        info.setUser(User.formatTOObject(JsonNodeUser));
        info.setFollow(User.formatTOObject(JsonNodeAuthor));
        info.setNoticeStatus(noticeStatus);
        return info;
    }
}
