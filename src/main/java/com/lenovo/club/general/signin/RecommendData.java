/*
 * Holds one recommended item, which may describe a product with prices or a post with a read count
 * and an author. format parses the raw response, checks "status" and maps each element of the
 * "res" array through formatTOObject. formatTOObject reads the flat keys and, when "user" is an
 * object, delegates it to User.formatTOObject.
 */
package com.lenovo.club.general.signin;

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

/**
 * 签到页推荐：商品或帖子
 */
public class RecommendData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a long read from "id", while refId is a separate string read from "refId". The two
     * are kept apart and are not converted into each other.
     */
    private long id;
    private String refId;
    private String businessKey;
    private String subject;
    private String thumbnail;
    private String price;
    private String basePrice;
    private String deliverPriceDesc;
    private int readCount;

    /**
     * picUrl and user are filled by formatTOObject but left out of toString, so logged output does
     * not show them.
     */
    private String picUrl;
    private User user;
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getDeliverPriceDesc() {
        return deliverPriceDesc;
    }

    public void setDeliverPriceDesc(String deliverPriceDesc) {
        this.deliverPriceDesc = deliverPriceDesc;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * Returns a list rather than a single bean. Null input gives null, and a non-zero status
     * throws the service exception built from the text.
     */
    public static List<RecommendData> format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        // The list is created before "res" is inspected, so a missing or non-array "res" yields an
        // empty list, not null. This differs from Tasks, where items stay null in that case.
        List<RecommendData> list = new ArrayList<RecommendData>();
        JsonNode res = jw.getJsonNode("res");
        // Elements are converted in array order, and an element that fails to convert throws out
        // of format. The partly built list is then lost.
        if (res != null && res.isArray()) {
            for (Iterator<JsonNode> it = res.getElements(); it.hasNext(); ) {
                list.add(formatTOObject(it.next()));
            }
        }
        return list;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A null node throws E_JSON_NULL. The price fields are kept as strings exactly as the service
     * sends them, and readCount is read with getInt.
     */
    public static RecommendData formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        RecommendData bean = new RecommendData();
        bean.setId(jw.getLong("id"));
        bean.setRefId(jw.getString("refId"));
        bean.setBusinessKey(jw.getString("businessKey"));
        bean.setSubject(jw.getString("subject"));
        bean.setThumbnail(jw.getString("thumbnail"));
        bean.setPrice(jw.getString("price"));
        bean.setBasePrice(jw.getString("basePrice"));
        bean.setDeliverPriceDesc(jw.getString("deliverPriceDesc"));
        bean.setReadCount(jw.getInt("readCount"));
        bean.setPicUrl(jw.getString("picUrl"));
        // user stays null when the key is missing or holds a non-object, such as a JSON null. Only
        // an object node is handed to User.formatTOObject, which rejects null nodes.
        JsonNode userNode = jw.getJsonNode("user");
        if (userNode != null && userNode.isObject()) {
            bean.setUser(User.formatTOObject(userNode));
        }
        return bean;
    }

    /**
     * Prints the nine scalar fields in declaration order; picUrl and the nested user are not
     * included.
     */
    @Override
    public String toString() {
        return "RecommendData{"
                + "id=" + id
                + ", refId=" + refId
                + ", businessKey=" + businessKey
                + ", subject=" + subject
                + ", thumbnail=" + thumbnail
                + ", price=" + price
                + ", basePrice=" + basePrice
                + ", deliverPriceDesc=" + deliverPriceDesc
                + ", readCount=" + readCount
                + '}';
    }
}
