/*
 * Holds the title parts for a combined-goods group and builds them from a JSON node whose keys
 * match the field names one to one. formatTOObject throws E_JSON_NULL on a null node and otherwise
 * copies two ints and four strings. clone returns a field-by-field copy, which can be changed
 * without affecting the original.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CombinedGoodTitle implements Serializable, Cloneable {
    private int combinedGoodType;
    private String combinedGoodTitleStart;
    private int combinedGoodsSize;
    private String combinedGoodTitleEnd;
    private String combinedGoodTitle;
    private String combinedGoodTitleByPackItem;

    public int getCombinedGoodType() {
        return combinedGoodType;
    }

    public void setCombinedGoodType(int combinedGoodType) {
        this.combinedGoodType = combinedGoodType;
    }

    public String getCombinedGoodTitleStart() {
        return combinedGoodTitleStart;
    }

    public void setCombinedGoodTitleStart(String combinedGoodTitleStart) {
        this.combinedGoodTitleStart = combinedGoodTitleStart;
    }

    public int getCombinedGoodsSize() {
        return combinedGoodsSize;
    }

    public void setCombinedGoodsSize(int combinedGoodsSize) {
        this.combinedGoodsSize = combinedGoodsSize;
    }

    public String getCombinedGoodTitleEnd() {
        return combinedGoodTitleEnd;
    }

    public void setCombinedGoodTitleEnd(String combinedGoodTitleEnd) {
        this.combinedGoodTitleEnd = combinedGoodTitleEnd;
    }

    public String getCombinedGoodTitle() {
        return combinedGoodTitle;
    }

    public void setCombinedGoodTitle(String combinedGoodTitle) {
        this.combinedGoodTitle = combinedGoodTitle;
    }

    public String getCombinedGoodTitleByPackItem() {
        return combinedGoodTitleByPackItem;
    }

    public void setCombinedGoodTitleByPackItem(String combinedGoodTitleByPackItem) {
        this.combinedGoodTitleByPackItem = combinedGoodTitleByPackItem;
    }

    /**
     * Relies on Object.clone, a shallow field copy. Every field is an int or an immutable String,
     * so the copy shares no mutable state with the original. Implementing Cloneable is what keeps
     * super.clone from throwing CloneNotSupportedException.
     */
    @Override
    protected CombinedGoodTitle clone() throws CloneNotSupportedException {
        return (CombinedGoodTitle)super.clone();
    }

    /**
     * No title is assembled here: combinedGoodTitle is read as given and is not built from the
     * start, size and end values.
     */
    public static CombinedGoodTitle formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper pw = new JsonWrapper(node);
        CombinedGoodTitle combinedGoodTitle = new CombinedGoodTitle();
        combinedGoodTitle.setCombinedGoodType(pw.getInt("combinedGoodType"));
        combinedGoodTitle.setCombinedGoodTitleStart(pw.getString("combinedGoodTitleStart"));
        combinedGoodTitle.setCombinedGoodsSize(pw.getInt("combinedGoodsSize"));
        combinedGoodTitle.setCombinedGoodTitleEnd(pw.getString("combinedGoodTitleEnd"));
        combinedGoodTitle.setCombinedGoodTitle(pw.getString("combinedGoodTitle"));
        combinedGoodTitle.setCombinedGoodTitleByPackItem(pw.getString("combinedGoodTitleByPackItem"));
        return combinedGoodTitle;
    }

    /**
     * The output is labelled CombinedGood, not the class name, which matters when searching logs
     * for these objects.
     */
    @Override
    public String toString() {
        return "CombinedGood{" +
                "combinedGoodType=" + combinedGoodType +
                ", combinedGoodTitleStart='" + combinedGoodTitleStart + '\'' +
                ", combinedGoodsSize=" + combinedGoodsSize +
                ", combinedGoodTitleEnd='" + combinedGoodTitleEnd + '\'' +
                ", combinedGoodTitle='" + combinedGoodTitle + '\'' +
                ", combinedGoodTitleByPackItem='" + combinedGoodTitleByPackItem + '\'' +
                '}';
    }
}
