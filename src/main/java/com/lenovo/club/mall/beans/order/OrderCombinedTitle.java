/*
 * Holds a title split into a start string, a goods count and an end string, and builds it from a
 * JSON object node. formatTOObject rejects a null node with the E_JSON_NULL exception and
 * otherwise reads the three keys directly. The parts are stored separately and never joined in
 * this class.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class OrderCombinedTitle implements Serializable {
    private String combinedGoodTitleStart;
    /**
     * Kept as an int between the two title strings; the class never checks it against any list
     * size.
     */
    private int combinedGoodsSize;
    private String combinedGoodTitleEnd;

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

    /**
     * Each key maps to the field of the same name. The method keeps no state between calls, so
     * each call returns a new object.
     */
    public static OrderCombinedTitle formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(rootNode);
        OrderCombinedTitle orderCombinedTitle = new OrderCombinedTitle();
        orderCombinedTitle.setCombinedGoodTitleStart(jw.getString("combinedGoodTitleStart"));
        orderCombinedTitle.setCombinedGoodsSize(jw.getInt("combinedGoodsSize"));
        orderCombinedTitle.setCombinedGoodTitleEnd(jw.getString("combinedGoodTitleEnd"));
        return orderCombinedTitle;
    }

    @Override
    public String toString() {
        return "OrderCombinedTitle{" +
                "combinedGoodTitleStart='" + combinedGoodTitleStart + '\'' +
                ", combinedGoodsSize=" + combinedGoodsSize +
                ", combinedGoodTitleEnd='" + combinedGoodTitleEnd + '\'' +
                '}';
    }
}
