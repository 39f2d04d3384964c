/*
 * Parses one page of a user list in which the notice status is an object with a code and a
 * description instead of a bare integer. format checks the status and converts the users array to
 * User objects. It fills page and noticeStatus only when those objects exist under res.
 */
package com.lenovo.club.friend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class LenovoSayFriends {

    private List<User> users;
    private Page page;
    private NoticeStatus noticeStatus;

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

    public NoticeStatus getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(NoticeStatus noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public static LenovoSayFriends format(String responseBody) throws MatrixException {
        if (null == responseBody) {
            return null;
        }
        JsonWrapper jsonWrapper = new JsonWrapper(responseBody);
        //检测业务状态码
        int errorCode = jsonWrapper.getInt("status", -1);
        // A missing status is read as -1 and so also counts as failure.
        if (errorCode != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseBody));
        }
        JsonNode res = jsonWrapper.getJsonNode("res");
        JsonWrapper resJson = new JsonWrapper(res);
        LenovoSayFriends friends = new LenovoSayFriends();
        // Missing users gives an empty list, because path lookup returns a missing node whose
        // element iterator is empty.
        JsonNode JsonNodeUser = resJson.getRootNode().getPath("users");
        Iterator<JsonNode> it = JsonNodeUser.getElements();
        friends.users = new ArrayList<User>();
        while (it.hasNext()) {
            JsonNode node = it.next();
            friends.users.add(User.formatTOObject(node));
        }
        JsonNode JsonNodePage = resJson.getJsonNode("page");
        if (null != JsonNodePage) {
            friends.page = Page.formatTOObject(JsonNodePage);
        }
        JsonNode JsonNodestatus = resJson.getJsonNode("noticeStatus");
        // page and noticeStatus are both optional and stay null when absent; the null checks are
        // needed because NoticeStatus.formatTOObject throws on a null node.
        if (null != JsonNodestatus) {
            friends.noticeStatus = NoticeStatus.formatTOObject(JsonNodestatus);
        }
        return friends;
    }

    @Override
    public String toString() {
        return "LenovoSayFriends{" + "users=" + users + ", page=" + page + ", noticeStatus=" + noticeStatus + '}';
    }



}
