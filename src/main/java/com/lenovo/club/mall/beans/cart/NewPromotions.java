/*
 * Holds one promotion entry of a cart item and builds it from a JsonNode;
 * NewItemSettlement.formatTOObject calls formatTOObject once for each element of its "promotions"
 * array.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class NewPromotions implements Serializable {
    /**
     * The UID is fixed, so adding or removing fields keeps serialized instances readable, as long
     * as this value is left unchanged.
     */
    private static final long serialVersionUID = 1L;

    private int type;
    private String name;
    private String startTime;
    private String endTime;
    private int terminal;
    private String desc;
    /**
     * Kept as a double and read with getDouble, so fractional values from the JSON are kept rather
     * than cut down to an int.
     */
    private double discountValue;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * The only check here is for null input, which throws E_JSON_NULL. Every field is then read
     * from its key of the same name, and the object is returned with no nested parsing.
     */
    public static NewPromotions formatTOObject(JsonNode json) throws MatrixException{
        if(json == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(json);
        NewPromotions promotion = new NewPromotions();
        promotion.setType(jsonWrapper.getInt("type"));
        promotion.setName(jsonWrapper.getString("name"));
        promotion.setStartTime(jsonWrapper.getString("startTime"));
        promotion.setEndTime(jsonWrapper.getString("endTime"));
        promotion.setTerminal(jsonWrapper.getInt("terminal"));
        promotion.setDesc(jsonWrapper.getString("desc"));
        promotion.setDiscountValue(jsonWrapper.getDouble("discountValue"));
        return promotion;
    }

    @Override
    public String toString() {
        return "NewPromotions [type=" + type + ", name=" + name
                + ", startTime=" + startTime + ", endTime=" + endTime
                + ", terminal=" + terminal + ", desc=" + desc + ", discountValue="
                + discountValue + "]";
    }
}
