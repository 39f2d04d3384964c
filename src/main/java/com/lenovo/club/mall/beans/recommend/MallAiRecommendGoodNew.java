/*
 * Holds one recommended product read from a JSON node: prices, delivery price text, a flag, a
 * numeric id, a reference id, a subject and a thumbnail. The static formatTOObject factory is the
 * entry point. It rejects a null node, wraps the node in JsonWrapper and copies each key into the
 * matching setter. toString renders the fields for logs, and instances are plain mutable beans
 * with no validation or shared state.
 */
package com.lenovo.club.mall.beans.recommend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MallAiRecommendGoodNew implements Serializable {

    /**
     * Kept at 1 so serialized copies stay readable; changing it makes earlier serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Prices are kept as the text the JSON carries; nothing here parses or compares them as
     * numbers.
     */
    private String basePrice;
    private String deliverPriceDesc;
    private String flag;
    /**
     * Primitive, so a bean built without formatTOObject reports 0 until setId is called.
     */
    private long id;
    private String price;
    private String refId;
    private String subject;
    private String thumbnail;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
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

    /**
     * Builds a bean from one JSON object; a null node throws the MatrixException made from
     * ExcepFactor.E_JSON_NULL before any field is read. Each key string must match the server's
     * field name exactly, so renaming a Java field does not change which key is read.
     */
    public static MallAiRecommendGoodNew formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        MallAiRecommendGoodNew bean = new MallAiRecommendGoodNew();
        bean.setBasePrice(jw.getString("basePrice"));
        bean.setDeliverPriceDesc(jw.getString("deliverPriceDesc"));
        bean.setFlag(jw.getString("flag"));
        // id is the only key read with getLong; the other seven go through getString.
        bean.setId(jw.getLong("id"));
        bean.setPrice(jw.getString("price"));
        bean.setRefId(jw.getString("refId"));
        bean.setSubject(jw.getString("subject"));
        bean.setThumbnail(jw.getString("thumbnail"));
        return bean;
    }

    @Override
    public String toString() {
        // Null fields print as the word null through string concatenation, e.g. a bean with only
        // id 7 set prints basePrice=null, deliverPriceDesc=null, flag=null, id=7 and null for the
        // rest.
        return "MallAiRecommendGoodNew{"
                + "basePrice=" + basePrice
                + ", deliverPriceDesc=" + deliverPriceDesc
                + ", flag=" + flag
                + ", id=" + id
                + ", price=" + price
                + ", refId=" + refId
                + ", subject=" + subject
                + ", thumbnail=" + thumbnail
                + '}';
    }
}
