/*
 * Holds delivery price figures for a cart and builds them from a JSON node. formatTOObject does
 * not throw for a null root: it returns an instance with checkoutButtonType 0 and every other
 * field null. For a present node it reads scalar keys through JsonWrapper and parses each price
 * block with DeliveryPriceDetail.formatTOObject. It also collects the offer details and the coupon
 * strings into new lists.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class DeliveryPriceInfo implements Serializable {

    public int getCheckoutButtonType() {
        return checkoutButtonType;
    }

    public void setCheckoutButtonType(int checkoutButtonType) {
        this.checkoutButtonType = checkoutButtonType;
    }

    public DeliveryPriceDetail getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(DeliveryPriceDetail originalPrice) {
        this.originalPrice = originalPrice;
    }

    public DeliveryPriceDetail getDeliverPrice() {
        return deliverPrice;
    }

    public void setDeliverPrice(DeliveryPriceDetail deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public List<DeliveryPriceDetail> getOfferDetailList() {
        return offerDetailList;
    }

    public void setOfferDetailList(List<DeliveryPriceDetail> offerDetailList) {
        this.offerDetailList = offerDetailList;
    }

    public List<String> getBindCoupons() {
        return bindCoupons;
    }

    public void setBindCoupons(List<String> bindCoupons) {
        this.bindCoupons = bindCoupons;
    }

    public DeliveryPriceDetail getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(DeliveryPriceDetail preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    /**
     * Raw integer read from checkoutButtonType; it stays 0 when the root node is null.
     */
    private int checkoutButtonType;
    /**
     * Set only when the originalPrice key yields a node; deliverPrice below follows the same rule.
     */
    private DeliveryPriceDetail originalPrice;
    private DeliveryPriceDetail deliverPrice;
    /**
     * One DeliveryPriceDetail per element of offerDetailList, in array order.
     */
    private List<DeliveryPriceDetail> offerDetailList;
    /**
     * Plain strings taken from each element's text value, not parsed objects.
     */
    private List<String> bindCoupons;
    private DeliveryPriceDetail preferentialPrice;// 可调配的购物券组合

    public String getBottomMsg() {
        return bottomMsg;
    }

    public void setBottomMsg(String bottomMsg) {
        this.bottomMsg = bottomMsg;
    }

    private String bottomMsg;//底部提示信息
    private String  subsidyCartGreenDesc;//补贴购物车标题，可以没有
    private String  subsidyCartRedDesc;//补贴购物车标题描述，可以没有

    public String getSubsidyCartGreenDesc() {
        return subsidyCartGreenDesc;
    }

    public void setSubsidyCartGreenDesc(String subsidyCartGreenDesc) {
        this.subsidyCartGreenDesc = subsidyCartGreenDesc;
    }

    public String getSubsidyCartRedDesc() {
        return subsidyCartRedDesc;
    }

    public void setSubsidyCartRedDesc(String subsidyCartRedDesc) {
        this.subsidyCartRedDesc = subsidyCartRedDesc;
    }

    /**
     * Unlike the sibling parsers, this method does not treat a null rootNode as an error.
     * Exceptions from DeliveryPriceDetail.formatTOObject are not caught and still reach the
     * caller.
     */
    public static DeliveryPriceInfo formatTOObject(JsonNode rootNode) throws MatrixException {

        DeliveryPriceInfo deliverPriceInfo = new DeliveryPriceInfo();
        if (rootNode != null) {
            JsonWrapper jw = new JsonWrapper(rootNode);

            deliverPriceInfo.setCheckoutButtonType(jw.getInt("checkoutButtonType"));

            JsonNode originalPrice = jw.getJsonNode("originalPrice");
            if (originalPrice != null) {
                deliverPriceInfo.setOriginalPrice(DeliveryPriceDetail.formatTOObject(originalPrice));
            }

            JsonNode deliverPrice = jw.getJsonNode("deliverPrice");
            if (deliverPrice != null) {
                deliverPriceInfo.setDeliverPrice(DeliveryPriceDetail.formatTOObject(deliverPrice));
            }
            // 优惠明细
            JsonNode offerDetailList = jw.getRootNode().getPath("offerDetailList");
            // This array is read with getPath on the root node rather than through jw.getJsonNode.
            // A list is created whenever the result is non-null, so the list may be empty.
            if (offerDetailList != null) {
                Iterator<JsonNode> iterator = offerDetailList.getElements();
                // Assigns the field directly rather than through the setter, then appends to it.
                deliverPriceInfo.offerDetailList = new ArrayList<>();
                while (iterator.hasNext()) {
                    JsonNode oDetail = iterator.next();
                    DeliveryPriceDetail deliverPriceInfos = DeliveryPriceDetail.formatTOObject(oDetail);
                    deliverPriceInfo.offerDetailList.add(deliverPriceInfos);
                }
            }
            
            // 购物券
            JsonNode bindCoupons = jw.getRootNode().getPath("bindCoupons");
            // Uses the same getPath lookup and the same empty-list behaviour as offerDetailList.
            if (bindCoupons != null) {
                Iterator<JsonNode> iterator = bindCoupons.getElements();
                deliverPriceInfo.bindCoupons = new ArrayList<>();
                while (iterator.hasNext()) {
                    JsonNode oDetail = iterator.next();
                    // Each element's text is stored as it stands, without building an object.
                    deliverPriceInfo.bindCoupons.add(oDetail.getTextValue());
                }
            }
            
            // 可调配的购物券组合
            JsonNode preferentialPrice = jw.getJsonNode("preferentialPrice");
            if (preferentialPrice != null) {
                deliverPriceInfo.setPreferentialPrice(DeliveryPriceDetail.formatTOObject(preferentialPrice));
            }
            //底部提示信息
            deliverPriceInfo.setBottomMsg(jw.getString("bottomMsg"));
            deliverPriceInfo.setSubsidyCartGreenDesc(jw.getString("subsidyCartGreenDesc"));
            deliverPriceInfo.setSubsidyCartRedDesc(jw.getString("subsidyCartRedDesc"));
        }
        return deliverPriceInfo;
    }

    /**
     * Renders the price fields and bottomMsg; nested DeliveryPriceDetail values and lists use
     * their own toString.
     */
    @Override
    public String toString() {
        return "DeliveryPriceInfo{" +
                "checkoutButtonType=" + checkoutButtonType +
                ", originalPrice=" + originalPrice +
                ", deliverPrice=" + deliverPrice +
                ", offerDetailList=" + offerDetailList +
                ", bindCoupons=" + bindCoupons +
                ", preferentialPrice=" + preferentialPrice +
                ", bottomMsg='" + bottomMsg + '\'' +
                '}';
    }
}
