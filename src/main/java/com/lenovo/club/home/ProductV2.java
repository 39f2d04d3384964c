/*
 * Describes one recommended-feed entry: an id, text fields, two prices, images, a link, labels and
 * an optional nested RecommendFlag. formatTOObject rejects a null node and copies thirteen scalar
 * keys through JsonWrapper. It then builds the nested flag, through RecommendFlag.formatTOObject,
 * only when recommendFlag is a JSON object. Any exception from that nested parse propagates, so no
 * partly filled ProductV2 is returned.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页推荐流中的一件商品（或视频）
 */
public class ProductV2 implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String refId;
    private String subject;
    private String title;
    /**
     * price and basePrice are both kept as strings, so comparing them means parsing them first.
     */
    private String price;
    private String basePrice;
    private String thumbnail;
    private String cover;
    private String url;
    /**
     * The field, its accessors and the JSON key all keep the underscore form business_key.
     */
    private String business_key;
    private String label;
    private String deliverPriceDesc;
    /**
     * flag is a plain string read from the flag key. It is separate from recommendFlag, which is
     * parsed as a nested object.
     */
    private String flag;
    /**
     * Stays null when the key is missing or holds a non-object value such as a string or an array.
     */
    private RecommendFlag recommendFlag;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBusiness_key() {
        return business_key;
    }

    public void setBusiness_key(String business_key) {
        this.business_key = business_key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public RecommendFlag getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(RecommendFlag recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public static ProductV2 formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        ProductV2 bean = new ProductV2();
        bean.setId(jw.getLong("id"));
        bean.setRefId(jw.getString("refId"));
        bean.setSubject(jw.getString("subject"));
        bean.setTitle(jw.getString("title"));
        bean.setPrice(jw.getString("price"));
        bean.setBasePrice(jw.getString("basePrice"));
        bean.setThumbnail(jw.getString("thumbnail"));
        bean.setCover(jw.getString("cover"));
        bean.setUrl(jw.getString("url"));
        bean.setBusiness_key(jw.getString("business_key"));
        bean.setLabel(jw.getString("label"));
        bean.setDeliverPriceDesc(jw.getString("deliverPriceDesc"));
        bean.setFlag(jw.getString("flag"));
        JsonNode recommendFlagNode = jw.getJsonNode("recommendFlag");
        // For example, recommendFlag:{...} is parsed, while recommendFlag:"x" or recommendFlag:[]
        // is skipped and leaves the field null.
        if (recommendFlagNode != null && recommendFlagNode.isObject()) {
            bean.setRecommendFlag(RecommendFlag.formatTOObject(recommendFlagNode));
        }
        return bean;
    }

    @Override
    public String toString() {
        // recommendFlag is printed through its own toString, or as null when it is absent.
        return "ProductV2{"
                + "id=" + id
                + ", refId=" + refId
                + ", subject=" + subject
                + ", title=" + title
                + ", price=" + price
                + ", basePrice=" + basePrice
                + ", thumbnail=" + thumbnail
                + ", cover=" + cover
                + ", url=" + url
                + ", business_key=" + business_key
                + ", label=" + label
                + ", deliverPriceDesc=" + deliverPriceDesc
                + ", flag=" + flag
                + ", recommendFlag=" + recommendFlag
                + '}';
    }
}
