/*
 * Holds one gift record: the gift itself, a count, an article id, the giving user and a time.
 * formatTOObject reads the scalar snake_case keys and hands the nested "gift" and "user" objects
 * to Gift.formatTOObject and User.formatTOObject.
 */
package com.lenovo.club.gift;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 一份礼物及其数量、赠送人
 */
public class CostGift implements Serializable {

    private static final long serialVersionUID = 1L;

    private Gift gift;
    private int giftNum;
    private long articleId;
    private User user;
    private long maxTime;

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * A null node throws E_JSON_NULL. Otherwise the nested objects are parsed only when present as
     * JSON objects, and the scalar keys are read with getInt and getLong.
     */
    public static CostGift formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        CostGift bean = new CostGift();
        // The isObject test keeps a missing or non-object "gift" from reaching
        // Gift.formatTOObject, which would throw on null. gift stays null in that case.
        JsonNode giftNode = jw.getJsonNode("gift");
        if (giftNode != null && giftNode.isObject()) {
            bean.setGift(Gift.formatTOObject(giftNode));
        }
        bean.setGiftNum(jw.getInt("gift_num"));
        bean.setArticleId(jw.getLong("article_id"));
        JsonNode userNode = jw.getJsonNode("user");
        if (userNode != null && userNode.isObject()) {
            bean.setUser(User.formatTOObject(userNode));
        }
        // max_time is read last, after the nested user. An exception from User.formatTOObject
        // therefore aborts parsing before this value is set.
        bean.setMaxTime(jw.getLong("max_time"));
        return bean;
    }

    @Override
    public String toString() {
        return "CostGift{"
                + "gift=" + gift
                + ", giftNum=" + giftNum
                + ", articleId=" + articleId
                + ", user=" + user
                + ", maxTime=" + maxTime
                + '}';
    }
}
