/*
 * Holds the price summary shown at the bottom of the checkout page, and Attachment builds it from
 * its BOTTOM_PRICE object. formatTOObject turns the priceList array into BottomPriceInfo entries,
 * parses actuallyPay and savePrice with the same BottomPriceInfo parser, and hands preSellInfo to
 * PreSellInfo.formatTOObject. Each single nested object is optional, and an absent one leaves its
 * field null.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 底部价格统计实体
 */
public class BottomPrice {
    //价格信息
    private List<BottomPriceInfo> priceList;
    //实付款
    private BottomPriceInfo actuallyPay;
    //节省款
    private BottomPriceInfo savePrice;
    //预售消息的信息
    private PreSellInfo preSellInfo;
    
    public PreSellInfo getPreSellInfo() {
        return preSellInfo;
    }

    public void setPreSellInfo(PreSellInfo preSellInfo) {
        this.preSellInfo = preSellInfo;
    }

    public List<BottomPriceInfo> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<BottomPriceInfo> priceList) {
        this.priceList = priceList;
    }

    public BottomPriceInfo getActuallyPay() {
        return actuallyPay;
    }

    public void setActuallyPay(BottomPriceInfo actuallyPay) {
        this.actuallyPay = actuallyPay;
    }

    public BottomPriceInfo getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(BottomPriceInfo savePrice) {
        this.savePrice = savePrice;
    }

    @SuppressWarnings("unused")
	public static BottomPrice formatTOObject(JsonNode node) throws MatrixException{
        // A null node throws E_JSON_NULL; Attachment checks for null before calling, so it never
        // reaches this throw from there.
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        BottomPrice bottomPrice = new BottomPrice();
        JsonNode arNode = jw.getRootNode().getPath("priceList");
        if (arNode != null) {
            Iterator<JsonNode> items = arNode.getElements();
            // The list is created for any node getPath returns, so an empty array gives an empty
            // list, and entries keep array order.
            bottomPrice.priceList = new ArrayList<BottomPriceInfo>();
            while (items.hasNext()) {
                JsonNode item = items.next();
                bottomPrice.priceList.add(BottomPriceInfo.formatTOObject(item));
            }
        }
        JsonNode actuallyPayNode = jw.getJsonNode("actuallyPay");
        if(actuallyPayNode!=null){
            // actuallyPay and savePrice share the BottomPriceInfo shape used by the list entries,
            // so each carries its own amount, display text and currency fields.
            bottomPrice.setActuallyPay(BottomPriceInfo.formatTOObject(actuallyPayNode));
        }
        JsonNode savePriceNode = jw.getJsonNode("savePrice");
        if(savePriceNode!=null){
            bottomPrice.setSavePrice(BottomPriceInfo.formatTOObject(savePriceNode));
        }
        JsonNode preSellInfoNode = jw.getJsonNode("preSellInfo");
        if(preSellInfoNode!=null){
            bottomPrice.setPreSellInfo(PreSellInfo.formatTOObject(preSellInfoNode));
        }
        return bottomPrice;
    }

    @Override
    public String toString() {
        return "BottomPrice [priceList=" + priceList + ", actuallyPay=" + actuallyPay + ", savePrice=" + savePrice + ", preSellInfo=" + preSellInfo + "]";
    }
    
}
