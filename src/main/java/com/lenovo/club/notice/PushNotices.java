/*
 * Parses a push-notice reply into two lists, notices and coupons. format checks the envelope: a
 * null string gives null, status 0 sends the res node to formatTOObject, and any other status,
 * including a missing one read as -1, throws a MatrixException built from the reply.
 * formatTOObject walks the pushList and couponList arrays in order, handing each element to
 * Notice.formatTOObject or Coupon.formatTOObject.
 */
package com.lenovo.club.notice;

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
 * 推送消息
 */
public class PushNotices implements Serializable {
    /**
     * Filled from the JSON key pushList, not noticeList.
     */
    private List<Notice> noticeList;
    /**
     * 优惠券
     */
    private List<Coupon> couponList;

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public static PushNotices format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper wrapper = new JsonWrapper(json);
            Integer status = wrapper.getInt("status", -1);
            if (status == 0) {
                JsonWrapper resWrapper = new JsonWrapper(wrapper.getJsonNode("res"));
                return formatTOObject(resWrapper.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return null;
    }

    public static PushNotices formatTOObject(JsonNode json) throws MatrixException {
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(json);
        PushNotices notices = new PushNotices();

        // getPath yields a missing node rather than null when pushList is absent, and its element
        // iterator is empty, so the list ends up empty instead of null.
        Iterator<JsonNode> push = wrapper.getRootNode().getPath("pushList").getElements();
        notices.noticeList = new ArrayList<Notice>();
        while (push.hasNext()) {
            JsonNode node = push.next();
            // An exception from any element parser ends the whole parse, so no partial result is
            // returned.
            notices.noticeList.add(Notice.formatTOObject(node));
        }

        // couponList
        Iterator<JsonNode> coupon = wrapper.getRootNode().getPath("couponList").getElements();
        notices.couponList = new ArrayList<Coupon>();
        while (coupon.hasNext()) {
            JsonNode node = coupon.next();
            notices.couponList.add(Coupon.formatTOObject(node));
        }

        // On this path both lists are set, possibly empty; only the setters can later make them
        // null.
        return notices;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PushNotices{");
        sb.append("noticeList=").append(noticeList);
        sb.append("couponList=").append(couponList);
        sb.append('}');
        return sb.toString();
    }
}
