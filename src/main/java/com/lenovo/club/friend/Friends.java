/*
 * Parses one page of a friend list. The users under res become User objects in order, an integer
 * noticeStatus is copied across, and an optional page object becomes a Page. It follows the same
 * steps as Followers, with the notice status added.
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

public class Friends implements Serializable {

    private static final long serialVersionUID = -3777136725123127385L;
    private List<User> users;
    private int noticeStatus;
    private Page page;

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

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

    public static Friends format(String responseBody) throws MatrixException {
        if (null == responseBody) {
            return null;
        }
        JsonWrapper jsonWrapper = new JsonWrapper(responseBody);
        //检测业务状态码
        int errorCode = jsonWrapper.getInt("status", -1);
        // Any status but 0 fails, including a missing one, which getInt reads as -1.
        if (errorCode != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseBody));
        }
        JsonNode res = jsonWrapper.getJsonNode("res");
        JsonWrapper resJson = new JsonWrapper(res);
        Friends friends = new Friends();
        // Path lookup yields a missing node, not null, when users is absent, so the list is then
        // empty rather than null.
        JsonNode JsonNodeUser = resJson.getRootNode().getPath("users");
        Iterator<JsonNode> it = JsonNodeUser.getElements();
        // The list is created before the loop, so a successful parse always yields a list even
        // when it holds no users.
        friends.users = new ArrayList<User>();
        while (it.hasNext()) {
            JsonNode node = it.next();
            friends.users.add(User.formatTOObject(node));
        }
        //客服端消息设置状态值
        friends.noticeStatus = resJson.getInt("noticeStatus");
        JsonNode JsonNodePage = resJson.getJsonNode("page");
        // page may be absent, in which case it stays null.
        if (null != JsonNodePage) {
            friends.page = Page.formatTOObject(JsonNodePage);
        }
        return friends;
    }
}
