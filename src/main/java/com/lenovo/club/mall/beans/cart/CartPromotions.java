/*
 * Parses the cart promotion response string. The outer status must be 0. The "res" object supplies
 * an inner status and msg, and its "data" object supplies four lookup maps keyed by field name
 * (goodsStatus, salesNumber, goodsDetailUrl, limitedNumber). All four maps are built first and
 * then passed to CartPromotionsItem.formatTOObject for every entry under giftsSelectable, packs,
 * saleReduction, option and gifts.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 购物车的促销活动信息
 */
public class CartPromotions {
    /**
     * This is the status inside "res", not the outer envelope status, which must already be 0 for
     * parsing to reach this point.
     */
    private int status;
    private String msg;
    private List<CartPromotionsItem> gifts;//本商品满足条件的赠品
    private List<CartPromotionsItem> option;//购物车选择项
    private CartPromotionsItem saleReduction;//本商品满足条件的折扣
    private List<CartPromotionsItem> packs;//本商品满足条件的礼包
    private List<CartPromotionsItem> giftsSelectable;//本商品满足条件的可选赠品

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CartPromotionsItem> getGifts() {
        return gifts;
    }

    public void setGifts(List<CartPromotionsItem> gifts) {
        this.gifts = gifts;
    }

    public List<CartPromotionsItem> getOption() {
        return option;
    }

    public void setOption(List<CartPromotionsItem> option) {
        this.option = option;
    }

    public CartPromotionsItem getSaleReduction() {
        return saleReduction;
    }

    public void setSaleReduction(CartPromotionsItem saleReduction) {
        this.saleReduction = saleReduction;
    }

    public List<CartPromotionsItem> getPacks() {
        return packs;
    }

    public void setPacks(List<CartPromotionsItem> packs) {
        this.packs = packs;
    }

    public List<CartPromotionsItem> getGiftsSelectable() {
        return giftsSelectable;
    }

    public void setGiftsSelectable(List<CartPromotionsItem> giftsSelectable) {
        this.giftsSelectable = giftsSelectable;
    }

    /**
     * A null string returns null. A missing outer status defaults to -1 and throws E_JSON_NULL,
     * unlike CartItemCouponsWrapper, which builds its exception from the JSON.
     */
    public static CartPromotions formatTOObject(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper jw = new JsonWrapper(json);
            final int status = jw.getInt("status", -1);
            if(status == 0){
                JsonNode root = jw.getJsonNode("res");
                CartPromotions cp = new CartPromotions();
                // With no "res" object, the method returns an instance with status 0 and every
                // other field null.
                if(root != null){
                    JsonWrapper res = new JsonWrapper(root);
                    JsonNode jsonNode = res.getJsonNode("data");
                    cp.setStatus(res.getInt("status"));
                    cp.setMsg(res.getString("msg"));
                    // With no "data" object, the promotion lists and saleReduction stay null and
                    // only status and msg are filled.
                    if(jsonNode != null){
                        JsonWrapper dataWrapper = new JsonWrapper(jsonNode);
                        JsonNode goodsStatus = dataWrapper.getJsonNode("goodsStatus");
                        // The maps are built before any promotion entry is parsed because every
                        // entry looks up its values in them. An absent key leaves its map empty;
                        // for example, {"goodsStatus":{"1001":1}} puts key "1001" with value 1.
                        HashMap<String,Integer> goodsStatusMap = new HashMap<String, Integer>();
                        if(goodsStatus != null){
                            Iterator<String> it = goodsStatus.getFieldNames();
                            if(it != null){
                                while(it.hasNext()){
                                    String key = it.next();
                                    goodsStatusMap.put(key,goodsStatus.getFieldValue(key).getIntValue());
                                }
                            }
                        }
                        JsonNode salesNumber = dataWrapper.getJsonNode("salesNumber");
                        HashMap<String,Integer> salesNumberMap = new HashMap<String, Integer>();
                        if(salesNumber != null){
                            Iterator<String> it = salesNumber.getFieldNames();
                            if(it!=null){
                                while(it.hasNext()){
                                    String key = it.next();
                                    salesNumberMap.put(key,salesNumber.getFieldValue(key).getIntValue());
                                }
                            }
                        }
                        JsonNode goodsDetailUrl = dataWrapper.getJsonNode("goodsDetailUrl");
                        HashMap<String,String> goodsDetailUrlMap = new HashMap<String, String>();
                        if(goodsDetailUrl != null){
                            Iterator<String> it = goodsDetailUrl.getFieldNames();
                            if(it!=null){
                                while(it.hasNext()){
                                    String key = it.next();
                                    goodsDetailUrlMap.put(key,goodsDetailUrl.getFieldValue(key).getTextValue());
                                }
                            }
                        }
                        // The JSON key is "limitedNumber", while the local variable is named
                        // limitNumber.
                        JsonNode limitNumber = dataWrapper.getJsonNode("limitedNumber");
                        HashMap<String,Integer> limitedNumberMap = new HashMap<String, Integer>();
                        if(limitNumber != null){
                            Iterator<String> it = limitNumber.getFieldNames();
                            if(it!=null){
                                while(it.hasNext()){
                                    String key = it.next();
                                    limitedNumberMap.put(key,limitNumber.getFieldValue(key).getIntValue());
                                }
                            }
                        }
                        //giftsSelectable
                        JsonNode giftsSelectable = dataWrapper.getRootNode().getPath("giftsSelectable");
                        // getPath returns a missing node rather than null for an absent key, so
                        // when "data" exists this list is set to an empty list rather than left
                        // null.
                        if(giftsSelectable != null){
                            Iterator<JsonNode> selectables = giftsSelectable.getElements();
                            cp.setGiftsSelectable(new ArrayList<CartPromotionsItem>());
                            if(selectables != null){
                                while(selectables.hasNext()){
                                    JsonNode selectable = selectables.next();
                                    cp.getGiftsSelectable().add(CartPromotionsItem.formatTOObject(
                                            selectable,goodsStatusMap,goodsDetailUrlMap,salesNumberMap,limitedNumberMap));
                                }
                            }
                        }
                        //packs
                        JsonNode packs = dataWrapper.getRootNode().getPath("packs");
                        // Same getPath behaviour as giftsSelectable, so packs is an empty list
                        // when the key is absent.
                        if(packs != null){
                            Iterator<JsonNode> packsIterator = packs.getElements();
                            cp.setPacks(new ArrayList<CartPromotionsItem>());
                            if(packsIterator != null){
                                while(packsIterator.hasNext()){
                                    JsonNode packsNode = packsIterator.next();
                                    cp.getPacks().add(CartPromotionsItem.formatTOObject(
                                            packsNode,goodsStatusMap,goodsDetailUrlMap,salesNumberMap,limitedNumberMap));
                                }
                            }
                        }
                        //saleReduction
                        JsonNode saleRedu = dataWrapper.getJsonNode("saleReduction");
                        // saleReduction is read with getJsonNode and is a single object, so it
                        // stays null when absent, unlike the lists around it.
                        if(saleRedu != null){
                            cp.setSaleReduction(CartPromotionsItem.formatTOObject(saleRedu,
                                    goodsStatusMap,goodsDetailUrlMap,salesNumberMap,limitedNumberMap));
                        }
                        //option

                        JsonNode option = dataWrapper.getRootNode().getPath("option");

                        // option also uses getPath, so it ends up as an empty list rather than
                        // null when the key is absent.
                        if(option != null){
                            Iterator<JsonNode> optionIterator = option.getElements();
                            cp.setOption(new ArrayList<CartPromotionsItem>());
                            if(optionIterator != null){
                                while(optionIterator.hasNext()){
                                    JsonNode o = optionIterator.next();
                                    cp.getOption().add(CartPromotionsItem.formatTOObject(o,
                                            goodsStatusMap,goodsDetailUrlMap,salesNumberMap,limitedNumberMap));
                                }
                            }
                        }

                        //gifts

                        JsonNode gifts = dataWrapper.getRootNode().getPath("gifts");

                        // Same pattern for gifts: each element is parsed against the same four
                        // shared lookup maps.
                        if(gifts != null){
                            Iterator<JsonNode> giftsIterator = gifts.getElements();
                            cp.setGifts(new ArrayList<CartPromotionsItem>());
                            if(giftsIterator != null){
                                while(giftsIterator.hasNext()){
                                    JsonNode giftsNode = giftsIterator.next();
                                    cp.getGifts().add(CartPromotionsItem.formatTOObject(giftsNode,
                                            goodsStatusMap,goodsDetailUrlMap,salesNumberMap,limitedNumberMap));
                                }
                            }
                        }

                    }
                }
                return cp;
            }else{
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
        }else{
            return null;
        }
    }

    /**
     * status and msg are left out of the printed form.
     */
    @Override
    public String toString() {
        return "CartPromotions{" +
                "gifts=" + gifts +
                ", option=" + option +
                ", saleReduction=" + saleReduction +
                ", packs=" + packs +
                ", giftsSelectable=" + giftsSelectable +
                '}';
    }
}
