/*
 * Holds a notice setting as a numeric code and a description, read from a JSON object by
 * formatTOObject.
 */
package com.lenovo.club.friend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class NoticeStatus {

    private int noticeCode;
    private String noticeDesc;

    public int getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(int noticeCode) {
        this.noticeCode = noticeCode;
    }

    public String getNoticeDesc() {
        return noticeDesc;
    }

    public void setNoticeDesc(String noticeDesc) {
        this.noticeDesc = noticeDesc;
    }

    public static NoticeStatus formatTOObject(JsonNode root) throws MatrixException {
        // A null node is an error rather than an empty status, so callers such as LenovoSayFriends
        // check for presence first.
        if (root == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        NoticeStatus status = new NoticeStatus();
        // Both fields are read straight from the node, with no default value passed to getInt or
        // getString.
        status.setNoticeCode(jsonWrapper.getInt("noticeCode"));
        status.setNoticeDesc(jsonWrapper.getString("noticeDesc"));
        return status;
    }

    @Override
    public String toString() {
        return "NoticeStatus{" + "noticeCode=" + noticeCode + ", noticeDesc='" + noticeDesc + '\'' + '}';
    }


}
