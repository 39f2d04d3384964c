/*
 * Models one follow relation as a pair of users: the user, and the user they follow, parsed from a
 * JSON reply. format checks the top-level status and passes the res object to formatTOObject.
 * formatTOObject builds both User objects with User.formatTOObject.
 */
package com.lenovo.club.friend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Follower implements Serializable {

    private static final long serialVersionUID = 5377533225179650163L;
    private User user;
    private User follow;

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
     * A null body gives null. Any status other than 0 is thrown as a service exception built from
     * the whole body, and a missing status counts as a failure because it is read as -1.
     */
    public static Follower format(String responseBody) throws MatrixException {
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
    public static Follower formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        //存储用户对象
        JsonNode JsonNodeUser = jsonWrapper.getJsonNode("user");
        //浏览者对象
        JsonNode JsonNodeAuthor = jsonWrapper.getJsonNode("follow");
        // Both user and follow must be present; if either is missing the whole relation is null
        // rather than a half-filled Follower.
        if (null == JsonNodeUser || null == JsonNodeAuthor) {
            return null;
        }
        Follower info = new Follower();
        info.setUser(User.formatTOObject(JsonNodeUser));
        info.setFollow(User.formatTOObject(JsonNodeAuthor));
        return info;
    }
}
