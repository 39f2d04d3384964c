/*
 * Parses one page of a follower list. The users array under res becomes a list of User objects in
 * array order, and an optional page object becomes a Page.
 */
package com.lenovo.club.friend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Followers implements Serializable {

    private static final long serialVersionUID = -3777136725123127385L;
    private List<User> users;
    private Page page;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static Followers format(String responseBody) throws MatrixException {
        if (null == responseBody) {
            return null;
        }
        // A missing status defaults to -1, so it fails the check below just like any non-zero
        // code.
        JsonWrapper jsonWrapper = new JsonWrapper(responseBody);
        //检测业务状态码
        int errorCode = jsonWrapper.getInt("status", -1);
        if (errorCode != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseBody));
        }
        JsonNode res = jsonWrapper.getJsonNode("res");
        JsonWrapper resJson = new JsonWrapper(res);
        Followers followers = new Followers();
        // getPath returns a missing node instead of null when users is absent, so the loop then
        // adds nothing and users is an empty list, never null.
        JsonNode JsonNodeUser = resJson.getRootNode().getPath("users");
        Iterator<JsonNode> it = JsonNodeUser.getElements();
        followers.users = new ArrayList<User>();
        while (it.hasNext()) {
            JsonNode node = it.next();
            followers.users.add(User.formatTOObject(node));

        }
        JsonNode JsonNodePage = resJson.getJsonNode("page");
        // page is optional; without it the page field stays null.
        if (null != JsonNodePage) {
            followers.page = Page.formatTOObject(JsonNodePage);
        }
        return followers;
    }
}
