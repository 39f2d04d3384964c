/*
 * Parses the list of users who liked an item. format checks the status and passes res to
 * formatTOObject, which reads max_id and total_number and turns each element of the users array
 * into a SayUser.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 赞列表
 */
public class LikedUsers {

    /**数据总条数*/
    private int totalNumber;

    /**maxId*/
    private long maxId;

    /**<code>List<SayUser></code> 赞列表*/
    private List<SayUser> userList;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public List<SayUser> getUserList() {
        return userList;
    }

    public void setUserList(List<SayUser> userList) {
        this.userList = userList;
    }

    public static LikedUsers format(String jsonBody) throws MatrixException {
        // A null body returns null. A missing status defaults to -1, so only status 0 reaches the
        // parser and every other status throws a service exception built from the body.
        if (null != jsonBody) {
            final JsonWrapper json = new JsonWrapper(jsonBody);
            if (0 == json.getInt("status", -1)) {
                return formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonBody));
            }
        } else {
            return null;
        }
    }

    private static LikedUsers formatTOObject(JsonNode res)
            throws MatrixException {
        // A success status without res throws E_JSON_NULL.
        if (null == res) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper json = new JsonWrapper(res);
        LikedUsers likedUsers = new LikedUsers();
        likedUsers.setMaxId(json.getLong("max_id"));
        likedUsers.setTotalNumber(json.getInt("total_number"));
        // getPath gives a missing node instead of null when users is absent, so the result then
        // holds an empty list rather than null.
        JsonNode userArray = res.getPath("users");
        Iterator<JsonNode> elements = userArray.getElements();
        List<SayUser> userItemList = new ArrayList<SayUser>();
        // Users are added in the array's order.
        while (elements.hasNext()) {
            JsonNode next = elements.next();
            userItemList.add(SayUser.formatTOObject(next));
        }
        likedUsers.setUserList(userItemList);
        return likedUsers;
    }

    @Override
    public String toString() {
        return "LikedUsers{" +
                "totalNumber=" + totalNumber +
                ", maxId=" + maxId +
                ", userList=" + userList +
                '}';
    }
}
