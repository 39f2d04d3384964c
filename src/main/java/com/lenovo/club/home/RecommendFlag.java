/*
 * Collects the promotion texts, sales texts and label details attached to a recommended item.
 * formatTOObject reads the PromotionDetails and salesDetails arrays as lists of strings and the
 * wapLabelDetails array as LabelDetail objects. Each list keeps the order of its JSON array.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class RecommendFlag implements Serializable {
    /**
     * The field name starts with a capital letter, as does the JSON key it is read from.
     */
    private List<String> PromotionDetails;
    private List<String> salesDetails;
    private List<LabelDetail> wapLabelDetails;

    public List<String> getPromotionDetails() {
        return PromotionDetails;
    }

    public void setPromotionDetails(List<String> promotionDetails) {
        PromotionDetails = promotionDetails;
    }

    public List<String> getSalesDetails() {
        return salesDetails;
    }

    public void setSalesDetails(List<String> salesDetails) {
        this.salesDetails = salesDetails;
    }

    public List<LabelDetail> getWapLabelDetails() {
        return wapLabelDetails;
    }

    public void setWapLabelDetails(List<LabelDetail> wapLabelDetails) {
        this.wapLabelDetails = wapLabelDetails;
    }

    /**
     * A null node throws a MatrixException carrying E_JSON_NULL rather than yielding null.
     */
    public static RecommendFlag formatTOObject(JsonNode jn) throws MatrixException {
        if (jn == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jw = new JsonWrapper(jn);
        RecommendFlag recommendFlag = new RecommendFlag();

        // Both string lists are created whether or not their keys exist, so they are empty rather
        // than null when the keys are missing.
        recommendFlag.setPromotionDetails(new ArrayList<String>());
        JsonNode promotionDetailNode = jw.getJsonNode("PromotionDetails");
        if (promotionDetailNode != null) {
            Iterator<JsonNode> jsonNodeIterator = promotionDetailNode.getElements();
            if (null != jsonNodeIterator) {
                while (jsonNodeIterator.hasNext()) {
                    JsonNode node = jsonNodeIterator.next();
                    // getTextValue returns null for an element that is not text, so a number in
                    // this array becomes a null entry.
                    recommendFlag.getPromotionDetails().add(node.getTextValue());
                }
            }
        }

        recommendFlag.setSalesDetails(new ArrayList<String>());
        JsonNode salesDetailsNode = jw.getJsonNode("salesDetails");
        if (salesDetailsNode != null) {
            Iterator<JsonNode> SalesiIterator = salesDetailsNode.getElements();
            if (null != SalesiIterator) {
                while (SalesiIterator.hasNext()) {
                    JsonNode node = SalesiIterator.next();
                    // As with the promotion list, a non-text element is added as null.
                    recommendFlag.getSalesDetails().add(node.getTextValue());
                }
            }
        }

        // Unlike the string lists, this list is created only when wapLabelDetails is present and
        // gives an iterator, so getWapLabelDetails returns null when the key is missing.
        JsonNode labelDetailsNode = jw.getJsonNode("wapLabelDetails");
        if (labelDetailsNode != null) {
            Iterator<JsonNode> labelIt = labelDetailsNode.getElements();
            if (null != labelIt) {
                recommendFlag.setWapLabelDetails(new ArrayList<LabelDetail>());
                while (labelIt.hasNext()) {
                    JsonNode node = labelIt.next();
                    // Each array element becomes one LabelDetail, appended in array order.
                    recommendFlag.getWapLabelDetails().add(LabelDetail.formatTOObject(node));
                }
            }
        }


        return recommendFlag;
    }

    @Override
    public String toString() {
        // The first entry is labelled PromotionDetails, matching the field name with its capital
        // letter.
        return "RecommendFlag{" +
                "PromotionDetails=" + PromotionDetails +
                ", salesDetails=" + salesDetails +
                ", wapLabelDetails=" + wapLabelDetails +
                '}';
    }
}
