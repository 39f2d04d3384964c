/*
 * Describes one sales activity: its id and type, name, sale and reservation windows, purchase
 * limits, price-display settings and a timestamp. formatTOObject rejects a null node with a
 * MatrixException and otherwise reads fourteen keys through one JsonWrapper, each spelled like the
 * field it fills. Every time value stays the string the JSON gives; nothing here parses or
 * compares them, so callers that need ordering or durations must parse them first.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class NewActivity implements Serializable{
    private int id;
    /**
     * Stored as the raw int from the "type" key; this class gives the codes no meaning and does
     * not check them.
     */
    private int type;
    private String name;
    /**
     * The sale times and the reservation times are separate pairs, each read on its own, so
     * nothing here checks that a start comes before its end.
     */
    private String startTime;
    private String endTime;
    private String reservationStartTime;
    private String reservationEndTime;
    /**
     * Read with getBoolean, while the flag-like isOrdinaryPurchase and showPrice are read with
     * getInt and kept as ints.
     */
    private boolean inBuyTime;
    private int purchaseCeiling;
    /**
     * An int despite the "is" prefix, so its accessors are getIsOrdinaryPurchase and
     * setIsOrdinaryPurchase, not a boolean isX getter.
     */
    private int isOrdinaryPurchase;
    /***
     * 剩余抢购时间
     */
    private int deadLine;

    /***
     * 是否sHow价格
     */
    private int showPrice;

    /***
     * sHow价格开始时间
     */
    private String showPriceTime;

    /**
     * Filled from the "timestamp" key as a long by formatTOObject, even though its getter is
     * marked deprecated; toString prints it last.
     */
    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public void setReservationStartTime(String reservationStartTime) {
        this.reservationStartTime = reservationStartTime;
    }

    public String getReservationEndTime() {
        return reservationEndTime;
    }

    public void setReservationEndTime(String reservationEndTime) {
        this.reservationEndTime = reservationEndTime;
    }

    public boolean isInBuyTime() {
        return inBuyTime;
    }

    public void setInBuyTime(boolean inBuyTime) {
        this.inBuyTime = inBuyTime;
    }

    public int getPurchaseCeiling() {
        return purchaseCeiling;
    }

    public void setPurchaseCeiling(int purchaseCeiling) {
        this.purchaseCeiling = purchaseCeiling;
    }

    @Deprecated
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsOrdinaryPurchase() {
        return isOrdinaryPurchase;
    }

    public void setIsOrdinaryPurchase(int isOrdinaryPurchase) {
        this.isOrdinaryPurchase = isOrdinaryPurchase;
    }

    public int getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(int deadLine) {
        this.deadLine = deadLine;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    public String getShowPriceTime() {
        return showPriceTime;
    }

    public void setShowPriceTime(String showPriceTime) {
        this.showPriceTime = showPriceTime;
    }

    /**
     * The setter calls do not depend on one another, so keys can be added or reordered without
     * changing the result.
     */
    public static NewActivity formatTOObject(JsonNode jsonNode)throws MatrixException{
        if(jsonNode == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        NewActivity activity = new NewActivity();
        JsonWrapper jw = new JsonWrapper(jsonNode);
        activity.setId(jw.getInt("id"));
        activity.setType(jw.getInt("type"));
        activity.setName(jw.getString("name"));
        activity.setStartTime(jw.getString("startTime"));
        activity.setEndTime(jw.getString("endTime"));
        activity.setReservationStartTime(jw.getString("reservationStartTime"));
        activity.setReservationEndTime(jw.getString("reservationEndTime"));
        activity.setInBuyTime(jw.getBoolean("inBuyTime"));
        activity.setPurchaseCeiling(jw.getInt("purchaseCeiling"));
        activity.setTimestamp(jw.getLong("timestamp"));
        activity.setIsOrdinaryPurchase(jw.getInt("isOrdinaryPurchase"));
        activity.setDeadLine(jw.getInt("deadLine"));
        activity.setShowPrice(jw.getInt("showPrice"));
        activity.setShowPriceTime(jw.getString("showPriceTime"));
        return activity;
    }

    /**
     * String fields are printed inside quotes and numbers without them, so a null name prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "NewActivity{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", reservationStartTime='" + reservationStartTime + '\'' +
                ", reservationEndTime='" + reservationEndTime + '\'' +
                ", inBuyTime=" + inBuyTime +
                ", purchaseCeiling=" + purchaseCeiling +
                ", isOrdinaryPurchase=" + isOrdinaryPurchase +
                ", deadLine=" + deadLine +
                ", showPrice=" + showPrice +
                ", showPriceTime='" + showPriceTime + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
