/*
 * Maps one category of a personalization picture listing from JSON: its code, name, sort order and
 * the pictures it holds. PersonalizationPicList.formatTOObject calls this once for each element of
 * its data array. This method in turn hands each picArr element to
 * PersonalizationPicItem.formatTOObject.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class PersonalizationCateItem {
    private int cateCode;
    private String cateName;
    /**
     * Stored as read; nothing here reorders picArr or the categories by this value.
     */
    private int sortOrder;
    private List<PersonalizationPicItem> picArr;

    public int getCateCode() {
        return cateCode;
    }

    public void setCateCode(int cateCode) {
        this.cateCode = cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public List<PersonalizationPicItem> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<PersonalizationPicItem> picArr) {
        this.picArr = picArr;
    }

    public static PersonalizationCateItem formatTOObject(JsonNode node) throws MatrixException {
        // A null node is rejected with E_JSON_NULL instead of producing an empty category.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jw = new JsonWrapper(node);
        PersonalizationCateItem plc = new PersonalizationCateItem();

        plc.setCateCode(jw.getInt("cateCode"));
        plc.setCateName(jw.getString("cateName"));
        plc.setSortOrder(jw.getInt("sortOrder"));

        // getPath gives a missing node for an absent key, and that node's element iterator is
        // empty, so picArr ends up as an empty list rather than null.
        JsonNode nodePicArr = jw.getRootNode().getPath("picArr");
        if (nodePicArr != null) {
            Iterator<JsonNode> it = nodePicArr.getElements();
            plc.picArr = new ArrayList<PersonalizationPicItem>();
            if (it != null) {
                while(it.hasNext()) {
                    JsonNode ppNode = it.next();
                    // Pictures keep their array order, and one failing element aborts the whole
                    // category with its exception.
                    plc.picArr.add(PersonalizationPicItem.formatTOObject(ppNode));
                }
            }
        }

        return plc;
    }

    @Override
    public String toString() {
        return "PersonalizationCateItem{" +
                "cateCode=" + cateCode +
                ", cateName='" + cateName + '\'' +
                ", sortOrder=" + sortOrder +
                ", picArr=" + picArr +
                '}';
    }
}
