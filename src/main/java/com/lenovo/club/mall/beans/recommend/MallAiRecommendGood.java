/*
 * Maps one recommended mall product from a JSON object into a mutable bean. formatTOObject is the
 * entry point: it rejects a null node, copies the scalar fields by key through JsonWrapper, and
 * hands the nested recommendFlag object to RecommendFlag.formatTOObject. Prices and the other text
 * fields are kept as the strings read, with no numeric parsing or checks.
 * MallAiRecommendGoods.formatTOObject calls this once for each element of its products array.
 */
package com.lenovo.club.mall.beans.recommend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.home.RecommendFlag;

import org.codehaus.jackson.map.JsonNode;

public class MallAiRecommendGood {
    /**
     * Read with getLong, so it is the only numeric field; every other field is a string or the
     * nested flag object.
     */
    private long id;
    private String subject;
    /**
     * Kept as text next to basePrice; nothing in this class compares or converts the two.
     */
    private String price;
    private String refId;
    private String thumbnail;
    private String description;
    private String flag;
    private String basePrice;
    private String label;
    /**
     * Stays null when the source JSON yields no recommendFlag node, so callers must check it
     * before use.
     */
    private RecommendFlag recommendFlag;
    private String deliverPriceDesc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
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

    /**
     * Builds a new instance on each call and only reads the input node. A null node throws a
     * MatrixException carrying E_JSON_NULL before any field is read.
     */
    public static MallAiRecommendGood formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw  MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(node);
        MallAiRecommendGood mallAiRecommendGood = new MallAiRecommendGood();
        // Each setter reads a single top-level key of the same name, so the order of these calls
        // does not matter.
        mallAiRecommendGood.setId(jsonWrapper.getLong("id"));
        mallAiRecommendGood.setPrice(jsonWrapper.getString("price"));
        mallAiRecommendGood.setRefId(jsonWrapper.getString("refId"));
        mallAiRecommendGood.setSubject(jsonWrapper.getString("subject"));
        mallAiRecommendGood.setDescription(jsonWrapper.getString("description"));
        mallAiRecommendGood.setThumbnail(jsonWrapper.getString("thumbnail"));
        mallAiRecommendGood.setFlag(jsonWrapper.getString("flag"));
        mallAiRecommendGood.setBasePrice(jsonWrapper.getString("basePrice"));
        mallAiRecommendGood.setLabel(jsonWrapper.getString("label"));
        mallAiRecommendGood.setDeliverPriceDesc(jsonWrapper.getString("deliverPriceDesc"));
        // Only a node that is present is passed to RecommendFlag.formatTOObject; otherwise
        // recommendFlag keeps its default null.
        JsonNode recommendFlagNode = jsonWrapper.getJsonNode("recommendFlag");
        if(recommendFlagNode != null) {
            mallAiRecommendGood.setRecommendFlag(RecommendFlag.formatTOObject(recommendFlagNode));
        }
        return mallAiRecommendGood;
    }

    @Override
    public String toString() {
        // Lists every field for logging; recommendFlag is printed through its own toString, or as
        // null when absent.
        return "MallAiRecommendGood{" +
                "id=" + id +
                ", subject='" + subject + '\'' +
                ", price='" + price + '\'' +
                ", refId='" + refId + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", description='" + description + '\'' +
                ", flag='" + flag + '\'' +
                ", basePrice='" + basePrice + '\'' +
                ", label='" + label + '\'' +
                ", recommendFlag=" + recommendFlag +
                ", deliverPriceDesc='" + deliverPriceDesc + '\'' +
                '}';
    }
}
