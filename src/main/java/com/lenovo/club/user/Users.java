/*
 * Parses a list of users and its paging ids from a service response. format checks status and
 * builds each entry with User.formatTOObject from the "users" array under "res". It then reads the
 * optional max_id and since_id values. The class is Serializable with a fixed serialVersionUID.
 */
package com.lenovo.club.user;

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
 * 用户集合
 */
public class Users implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 131854802747980440L;
    private List<User> users;
    private long sinceId;
    private long maxId;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public long getSinceId() {
        return sinceId;
    }

    public void setSinceId(long sinceId) {
        this.sinceId = sinceId;
    }

    public static Users format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
            }
            JsonNode resNode = jsonWrapper.getJsonNode("res");
            JsonWrapper data = new JsonWrapper(resNode);
            Users users = new Users();
            // A missing "users" key yields an empty iterator through Jackson's missing node, so
            // the list ends up empty, not null.
            Iterator<JsonNode> it = data.getRootNode().getPath("users").getElements();
            users.users = new ArrayList<User>();
            while (it.hasNext()) {
                JsonNode node = it.next();
                users.users.add(User.formatTOObject(node));
            }
            // getFieldValue returns null for an absent key, so each id is assigned only when
            // present and otherwise stays 0.
            JsonNode maxIdNode = data.getRootNode().getFieldValue("max_id");
            JsonNode sinceIdNode = data.getRootNode().getFieldValue("since_id");
            if (maxIdNode != null) {
                users.maxId = maxIdNode.getLongValue();
            }
            if (sinceIdNode != null) {
                users.sinceId = sinceIdNode.getLongValue();
            }
            return users;
        } else {
            return null;
        }
    }
}
