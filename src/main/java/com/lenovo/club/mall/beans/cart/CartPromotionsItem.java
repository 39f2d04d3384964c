/*
 * Holds one cart promotion entry and builds it from a JSON node plus four lookup maps supplied by
 * the caller. formatTOObject first copies twenty-one values straight from the node. It then uses
 * the parsed code as the key into the maps to fill goods status, detail URL, sales number and
 * purchase limit, so code must be set before any map lookup. Fields not covered by the node or by
 * a matching map keep Java defaults, except the purchase limit, which falls back to 999. toString
 * prints every field for logging.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.HashMap;

import org.codehaus.jackson.map.JsonNode;

public class CartPromotionsItem {
    private int promotionType;
    private int quantity;
    private String code;
    private String description;
    /**
     * fromTime and toTime are read as longs, while fromTimeStr and toTimeStr come from their own
     * JSON keys as strings; nothing here derives one pair from the other, so keep them in step
     * yourself if you set them by hand.
     */
    private long fromTime;
    private double discountAmount;
    private int terminal;
    private long toTime;
    private int type;
    /**
     * inTime and expired are copied as independent booleans from the node; no code here checks
     * them against fromTime or toTime, so they can disagree with the time range.
     */
    private boolean inTime;
    private String path;
    private String promotionName;
    private boolean expired;
    private String fromTimeStr;
    private String shopId;
    private String toTimeStr;
    private String id;
    private int internalMedia;
    private String currencyCode;
    private String goodsName;
    private double productPrice;
    /**
     * The last four fields are not read from the JSON node. formatTOObject fills them from the
     * caller's maps, using code as the key.
     */
    private int goodsStatus;
    private String goodsDetailUrl;
    private int salesNumber;
    private int limitedNumber;//购物车购物限制

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getFromTime() {
        return fromTime;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isInTime() {
        return inTime;
    }

    public void setInTime(boolean inTime) {
        this.inTime = inTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getFromTimeStr() {
        return fromTimeStr;
    }

    public void setFromTimeStr(String fromTimeStr) {
        this.fromTimeStr = fromTimeStr;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getToTimeStr() {
        return toTimeStr;
    }

    public void setToTimeStr(String toTimeStr) {
        this.toTimeStr = toTimeStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInternalMedia() {
        return internalMedia;
    }

    public void setInternalMedia(int internalMedia) {
        this.internalMedia = internalMedia;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }


    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }

    public int getSalesNumber() {
        return salesNumber;
    }

    public void setSalesNumber(int salesNumber) {
        this.salesNumber = salesNumber;
    }

    public int getLimitedNumber() {
        return limitedNumber;
    }

    public void setLimitedNumber(int limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    /**
     * Requires a non-null node, otherwise it throws a MatrixException built from E_JSON_NULL. Any
     * of the four maps may be null; a null map is handled the same as a map that lacks this item's
     * code.
     */
    public static CartPromotionsItem formatTOObject(JsonNode node, HashMap<String, Integer> goodsStatusMap, HashMap<String, String> goodsDetailUrlMap, HashMap<String, Integer> salesNumberMap, HashMap<String, Integer> limitedNumberMap) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper pw = new JsonWrapper(node);
        CartPromotionsItem cartPromotionsItem = new CartPromotionsItem();
        cartPromotionsItem.setPromotionType(pw.getInt("promotionType"));
        cartPromotionsItem.setQuantity(pw.getInt("quantity"));
        cartPromotionsItem.setCode(pw.getString("code"));
        cartPromotionsItem.setDescription(pw.getString("description"));
        // Several JSON keys are spelled in lower case here (fromtime, totime, fromtimeStr, shopid,
        // totimeStr) although the fields are camel case; changing these keys to match the field
        // names would read different keys from the node.
        cartPromotionsItem.setFromTime(pw.getLong("fromtime"));
        cartPromotionsItem.setDiscountAmount(pw.getDouble("discountAmount"));
        cartPromotionsItem.setTerminal(pw.getInt("terminal"));
        cartPromotionsItem.setToTime(pw.getLong("totime"));
        cartPromotionsItem.setType(pw.getInt("type"));
        cartPromotionsItem.setInTime(pw.getBoolean("inTime"));
        cartPromotionsItem.setPath(pw.getString("path"));
        cartPromotionsItem.setPromotionName(pw.getString("promotionName"));
        cartPromotionsItem.setExpired(pw.getBoolean("expired"));
        cartPromotionsItem.setFromTimeStr(pw.getString("fromtimeStr"));
        cartPromotionsItem.setShopId(pw.getString("shopid"));
        cartPromotionsItem.setToTimeStr(pw.getString("totimeStr"));
        cartPromotionsItem.setId(pw.getString("id"));
        cartPromotionsItem.setInternalMedia(pw.getInt("internalMedia"));
        cartPromotionsItem.setCurrencyCode(pw.getString("currencyCode"));
        cartPromotionsItem.setGoodsName(pw.getString("goodsName"));
        cartPromotionsItem.setProductPrice(pw.getDouble("productPrice"));
        // These lookups use the code parsed above, so they must stay after setCode. HashMap
        // accepts a null key, so a null code is looked up like any other. Integer values are
        // unboxed into int fields, so each map entry should hold a non-null number.
        if(goodsStatusMap != null && goodsStatusMap.containsKey(cartPromotionsItem.getCode())) {
            cartPromotionsItem.setGoodsStatus(goodsStatusMap.get(cartPromotionsItem.getCode()));
        }
        if(goodsDetailUrlMap != null && goodsDetailUrlMap.containsKey(cartPromotionsItem.getCode())) {
            cartPromotionsItem.setGoodsDetailUrl(goodsDetailUrlMap.get(cartPromotionsItem.getCode()));
        }
        if(salesNumberMap != null && salesNumberMap.containsKey(cartPromotionsItem.getCode())) {
            cartPromotionsItem.setSalesNumber(salesNumberMap.get(cartPromotionsItem.getCode()));
        }
        // Unlike the other three lookups, a miss here is not left at 0. With limitedNumberMap
        // {"A1"=5}, an item whose code is "A1" gets 5, while code "B2", or a null map, gives 999.
        if(limitedNumberMap != null && limitedNumberMap.containsKey(cartPromotionsItem.getCode())) {
            cartPromotionsItem.setLimitedNumber(limitedNumberMap.get(cartPromotionsItem.getCode()));
        } else {
            cartPromotionsItem.setLimitedNumber(999);
        }
        return cartPromotionsItem;
    }

    /**
     * Lists every field in declaration order with string fields in quotes, so a null string prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "CartPromotionsItem{" +
                "promotionType=" + promotionType +
                ", quantity=" + quantity +
                ", code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", fromTime=" + fromTime +
                ", discountAmount=" + discountAmount +
                ", terminal=" + terminal +
                ", toTime=" + toTime +
                ", type=" + type +
                ", inTime=" + inTime +
                ", path='" + path + '\'' +
                ", promotionName='" + promotionName + '\'' +
                ", expired=" + expired +
                ", fromTimeStr='" + fromTimeStr + '\'' +
                ", shopId='" + shopId + '\'' +
                ", toTimeStr='" + toTimeStr + '\'' +
                ", id='" + id + '\'' +
                ", internalMedia=" + internalMedia +
                ", currencyCode='" + currencyCode + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", productPrice=" + productPrice +
                ", goodsStatus=" + goodsStatus +
                ", goodsDetailUrl='" + goodsDetailUrl + '\'' +
                ", salesNumber=" + salesNumber +
                ", limitedNumber=" + limitedNumber +
                '}';
    }
}
