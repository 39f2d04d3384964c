/*
 * Carries one shipment-tracking record of an order as sixteen text fields, filled from a JSON node
 * by formatTOObject. MallOrderLogisticsResult.format calls formatTOObject once for each element of
 * a res array and collects the results in order. The class implements Serializable, so instances
 * and the lists holding them can be written out with Java serialization. toString prints every
 * field for logging.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MallOrderLogistic implements Serializable {
    /**
     * Each field mirrors the JSON key of the same name and keeps the exact string JsonWrapper
     * returns; nothing here trims, parses or validates it.
     */
    private String trackDesc;
    /**
     * lgtime, lastLogisticsDate and shipTime stay strings, so any comparison or sorting on them is
     * textual unless the caller parses them first.
     */
    private String lgtime;
    /**
     * orderCode and orderId come from two separate keys; nothing ties one to the other, so a
     * record may carry either, both or neither.
     */
    private String orderCode;
    /**
     * goodsImgUrl, productPhotoUrl, wapTrackUrl and logisticsDetailUrl are four separate keys
     * filled independently; none falls back to another when it is absent.
     */
    private String goodsImgUrl;
    private String wapTrackUrl;
    /**
     * status and logisticsStatus are read from distinct keys and can disagree; logisticsStatusName
     * is a third independent key and is not derived from logisticsStatus.
     */
    private String status;
    private String lastLogisticsDate;
    private String lastLogisticsMessage;
    private String logisticsDetailUrl;
    private String logisticsName;
    private String logisticsNo;
    private String logisticsStatus;
    private String logisticsStatusName;
    private String orderId;
    private String productPhotoUrl;
    private String shipTime;

    public String getTrackDesc() {
        return trackDesc;
    }

    public void setTrackDesc(String trackDesc) {
        this.trackDesc = trackDesc;
    }

    public String getLgtime() {
        return lgtime;
    }

    public void setLgtime(String lgtime) {
        this.lgtime = lgtime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getWapTrackUrl() {
        return wapTrackUrl;
    }

    public void setWapTrackUrl(String wapTrackUrl) {
        this.wapTrackUrl = wapTrackUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastLogisticsDate() {
        return lastLogisticsDate;
    }

    public void setLastLogisticsDate(String lastLogisticsDate) {
        this.lastLogisticsDate = lastLogisticsDate;
    }

    public String getLastLogisticsMessage() {
        return lastLogisticsMessage;
    }

    public void setLastLogisticsMessage(String lastLogisticsMessage) {
        this.lastLogisticsMessage = lastLogisticsMessage;
    }

    public String getLogisticsDetailUrl() {
        return logisticsDetailUrl;
    }

    public void setLogisticsDetailUrl(String logisticsDetailUrl) {
        this.logisticsDetailUrl = logisticsDetailUrl;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getLogisticsStatusName() {
        return logisticsStatusName;
    }

    public void setLogisticsStatusName(String logisticsStatusName) {
        this.logisticsStatusName = logisticsStatusName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductPhotoUrl() {
        return productPhotoUrl;
    }

    public void setProductPhotoUrl(String productPhotoUrl) {
        this.productPhotoUrl = productPhotoUrl;
    }

    public String getShipTime() {
        return shipTime;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }

    /**
     * Expects the node of a single record: no envelope status is checked here, and a key named
     * status is read as an ordinary field into status.
     */
    public static MallOrderLogistic formatTOObject(JsonNode data) throws MatrixException {
        // A null node throws E_JSON_NULL, and that MatrixException propagates through
        // MallOrderLogisticsResult.format to its caller.
        if (data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(data);
        MallOrderLogistic result = new MallOrderLogistic();

        // The sixteen reads are independent, so their order does not matter; adding a field takes
        // a declaration, an accessor pair, a line here and an entry in toString.
        result.setTrackDesc(jw.getString("trackDesc"));
        result.setLgtime(jw.getString("lgtime"));
        result.setOrderCode(jw.getString("orderCode"));
        result.setGoodsImgUrl(jw.getString("goodsImgUrl"));
        result.setWapTrackUrl(jw.getString("wapTrackUrl"));
        result.setStatus(jw.getString("status"));
        result.setLastLogisticsDate(jw.getString("lastLogisticsDate"));
        result.setLastLogisticsMessage(jw.getString("lastLogisticsMessage"));
        result.setLogisticsDetailUrl(jw.getString("logisticsDetailUrl"));
        result.setLogisticsName(jw.getString("logisticsName"));
        result.setLogisticsNo(jw.getString("logisticsNo"));
        result.setLogisticsStatus(jw.getString("logisticsStatus"));
        result.setLogisticsStatusName(jw.getString("logisticsStatusName"));
        result.setOrderId(jw.getString("orderId"));
        result.setProductPhotoUrl(jw.getString("productPhotoUrl"));
        result.setShipTime(jw.getString("shipTime"));
        return result;
    }

    /**
     * Fields appear in declaration order with each value in single quotes, so a null field prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "MallOrderLogistic{" +
                "trackDesc='" + trackDesc + '\'' +
                ", lgtime='" + lgtime + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", goodsImgUrl='" + goodsImgUrl + '\'' +
                ", wapTrackUrl='" + wapTrackUrl + '\'' +
                ", status='" + status + '\'' +
                ", lastLogisticsDate='" + lastLogisticsDate + '\'' +
                ", lastLogisticsMessage='" + lastLogisticsMessage + '\'' +
                ", logisticsDetailUrl='" + logisticsDetailUrl + '\'' +
                ", logisticsName='" + logisticsName + '\'' +
                ", logisticsNo='" + logisticsNo + '\'' +
                ", logisticsStatus='" + logisticsStatus + '\'' +
                ", logisticsStatusName='" + logisticsStatusName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", productPhotoUrl='" + productPhotoUrl + '\'' +
                ", shipTime='" + shipTime + '\'' +
                '}';
    }
}
