/*
 * Turns a nested JSON order-logistics reminder into a flat serializable bean. formatTOObject reads
 * remindType and title from the top level. Only when a "data" object is present does it read every
 * other field from inside it, handing the appOrderStatus object to AppOrderStatus.formatTOObject
 * and each element of the buttons array to OrderBtn.formatTOObject. The other members are plain
 * getters and setters plus a toString covering all fields. JSON without "data" produces an object
 * with only the two top-level strings set and a null button list.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.order.AppOrderStatus;
import com.lenovo.club.mall.beans.order.OrderBtn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MineOrderLogistic implements Serializable {

    /**
     * remindType and title come from the top level of the JSON. Every field below them is read
     * from the nested data object.
     */
    private  String remindType;
    private  String title;
    /**
     * Stays null unless data contains appOrderStatus; in that case it is parsed into its own
     * object instead of being copied as a string.
     */
    private AppOrderStatus appOrderStatus;
    private String tailFlag;
    private String extend;
    private String productPhoto;
    private String time;
    private String timeTitle;
    private String orderCode;

    private String productUrl;
    private String extendUrl;

    /**
     * Null until formatTOObject sees a data object. It then holds a list that formatTOObject
     * creates, with the buttons in array order.
     */
    private List<OrderBtn> buttons;

    private String logisticsName;
    /**
     * Capitalised field name. Its accessors and toString use it as spelled, and the JSON key read
     * into it is logisticsStatusName.
     */
    private String LogisticsStatusName;
    private String orderId;
    private String productPhotoUrl;
    private String shipTime;

    private String logisticsNo;
    private String lastLogisticsMessage;
    private String lastLogisticsDate;
    private String logisticsStatus;
    private String logisticsDetailUrl;
    private String toCorporatePaymentChat;
    private String correctPayUrl;
    public void setToCorporatePaymentChat(String toCorporatePaymentChat) {
        this.toCorporatePaymentChat = toCorporatePaymentChat;
    }

    public String getToCorporatePaymentChat() {
        return toCorporatePaymentChat;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AppOrderStatus getAppOrderStatus() {
        return appOrderStatus;
    }

    public void setAppOrderStatus(AppOrderStatus appOrderStatus) {
        this.appOrderStatus = appOrderStatus;
    }

    public String getTailFlag() {
        return tailFlag;
    }

    public void setTailFlag(String tailFlag) {
        this.tailFlag = tailFlag;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public void setProductPhoto(String productPhoto) {
        this.productPhoto = productPhoto;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getExtendUrl() {
        return extendUrl;
    }

    public void setExtendUrl(String extendUrl) {
        this.extendUrl = extendUrl;
    }

    public List<OrderBtn> getButtons() {
        return buttons;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getButtons.
     */
    public void setButtons(List<OrderBtn> buttons) {
        this.buttons = buttons;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsStatusName() {
        return LogisticsStatusName;
    }

    public void setLogisticsStatusName(String logisticsStatusName) {
        LogisticsStatusName = logisticsStatusName;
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

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLastLogisticsMessage() {
        return lastLogisticsMessage;
    }

    public void setLastLogisticsMessage(String lastLogisticsMessage) {
        this.lastLogisticsMessage = lastLogisticsMessage;
    }

    public String getLastLogisticsDate() {
        return lastLogisticsDate;
    }

    public void setLastLogisticsDate(String lastLogisticsDate) {
        this.lastLogisticsDate = lastLogisticsDate;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getLogisticsDetailUrl() {
        return logisticsDetailUrl;
    }

    public void setLogisticsDetailUrl(String logisticsDetailUrl) {
        this.logisticsDetailUrl = logisticsDetailUrl;
    }

    public String getCorrectPayUrl() {
        return correctPayUrl;
    }

    public void setCorrectPayUrl(String correctPayUrl) {
        this.correctPayUrl = correctPayUrl;
    }
    /**
     * A null node throws E_JSON_NULL. A node without "data" is not an error: it returns an object
     * with only remindType and title filled.
     */
    public final static MineOrderLogistic formatTOObject(JsonNode data) throws MatrixException {
        if (data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(data);
        MineOrderLogistic mineOrderLogistic = new MineOrderLogistic();
        mineOrderLogistic.setRemindType(wrapper.getString("remindType"));
        mineOrderLogistic.setTitle(wrapper.getString("title"));

        // All order and logistics details sit under this nested object. A second wrapper, js, is
        // built over it, and every lookup below goes through js, not through the outer wrapper.
        JsonNode json = wrapper.getJsonNode("data");
        if(json != null){
            JsonWrapper js = new JsonWrapper(json);

            JsonNode json1 = js.getJsonNode("appOrderStatus");
            // appOrderStatus is handed to AppOrderStatus.formatTOObject only when the node exists.
            // When it is absent, the field keeps its null default.
            if(json1 != null){
                mineOrderLogistic.setAppOrderStatus(AppOrderStatus.formatTOObject(json1));
            }

            mineOrderLogistic.setTailFlag(js.getString("tailFlag"));
            mineOrderLogistic.setExtend(js.getString("extend"));
            mineOrderLogistic.setProductPhoto(js.getString("productPhoto"));
            mineOrderLogistic.setTime(js.getString("time"));
            mineOrderLogistic.setTimeTitle(js.getString("timeTitle"));
            mineOrderLogistic.setOrderCode(js.getString("orderCode"));

            mineOrderLogistic.setProductUrl(js.getString("productUrl"));
            mineOrderLogistic.setExtendUrl(js.getString("extendUrl"));

            // The list is created before the array is read, so if o is null it is still an empty
            // list rather than null. It is assigned to the field directly instead of through
            // setButtons.
            mineOrderLogistic.buttons = new ArrayList<OrderBtn>();
            // buttons is fetched from the root node of js with getPath, not through a wrapper
            // getter, and its elements are then iterated.
            JsonNode o = js.getRootNode().getPath("buttons");
            if(o != null){
                Iterator<JsonNode> it = o.getElements();
                // Elements are parsed one at a time in array order. Any exception from
                // OrderBtn.formatTOObject leaves the method without a result, so one bad button
                // fails the whole order.
                while (it.hasNext()){
                    JsonNode it_n = it.next();
                    mineOrderLogistic.buttons.add(OrderBtn.formatTOObject(it_n));
                }
            }

            // From here on, each field is a plain string copy from data under the same key name. A
            // missing key stores whatever js.getString returns for it.
            mineOrderLogistic.setLogisticsName(js.getString("logisticsName"));
            mineOrderLogistic.setLogisticsStatusName(js.getString("logisticsStatusName"));
            mineOrderLogistic.setOrderId(js.getString("orderId"));
            mineOrderLogistic.setProductPhotoUrl(js.getString("productPhotoUrl"));
            mineOrderLogistic.setShipTime(js.getString("shipTime"));
            mineOrderLogistic.setLogisticsNo(js.getString("logisticsNo"));
            mineOrderLogistic.setLastLogisticsMessage(js.getString("lastLogisticsMessage"));
            mineOrderLogistic.setLastLogisticsDate(js.getString("lastLogisticsDate"));
            mineOrderLogistic.setLogisticsStatus(js.getString("logisticsStatus"));
            mineOrderLogistic.setLogisticsDetailUrl(js.getString("logisticsDetailUrl"));
            mineOrderLogistic.setToCorporatePaymentChat(js.getString("toCorporatePaymentChat"));
            mineOrderLogistic.setCorrectPayUrl(js.getString("correctPayUrl"));
        }
        return mineOrderLogistic;
    }

    /**
     * appOrderStatus and buttons are printed through their own toString methods, and string
     * concatenation prints any null field as "null".
     */
    @Override
    public String toString() {
        return "MineOrderLogistic{" +
                "remindType='" + remindType + '\'' +
                ", title='" + title + '\'' +
                ", appOrderStatus=" + appOrderStatus +
                ", tailFlag='" + tailFlag + '\'' +
                ", extend='" + extend + '\'' +
                ", productPhoto='" + productPhoto + '\'' +
                ", time='" + time + '\'' +
                ", timeTitle='" + timeTitle + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", productUrl='" + productUrl + '\'' +
                ", extendUrl='" + extendUrl + '\'' +
                ", buttons=" + buttons +
                ", logisticsName='" + logisticsName + '\'' +
                ", logisticsStatusName='" + LogisticsStatusName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", productPhotoUrl='" + productPhotoUrl + '\'' +
                ", shipTime='" + shipTime + '\'' +
                ", logisticsNo='" + logisticsNo + '\'' +
                ", lastLogisticsMessage='" + lastLogisticsMessage + '\'' +
                ", lastLogisticsDate='" + lastLogisticsDate + '\'' +
                ", logisticsStatus='" + logisticsStatus + '\'' +
                ", logisticsDetailUrl='" + logisticsDetailUrl + '\'' +
                ", toCorporatePaymentChat='" + toCorporatePaymentChat + '\'' +
                ", correctPayUrl='" + correctPayUrl + '\'' +
                '}';
    }
}
