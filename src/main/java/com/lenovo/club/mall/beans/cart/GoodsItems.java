/*
 * Represents one cart goods entry as a type code plus either an Item or a SkuItem payload.
 * formatTOObject builds it from JSON, and clone deep-copies it. The type code read from the JSON
 * decides which of the two payload fields gets filled.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class GoodsItems implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Type codes stored in itemType; only ITEM_TYPE_ALONE is tested here, choosing Item over
     * SkuItem.
     */
    public  static final int ITEM_TYPE_ALONE=0;
    public  static final int ITEM_TYPE_OPTION=2;
    public  static final int ITEM_TYPE_FULLREDUCE=9;
    public  static final int ITEM_TYPE_PACKAGE=3;

    private Item item;
    private int itemType;
    private SkuItem skuItem;



    @Override
    public GoodsItems clone() throws CloneNotSupportedException{
        // super.clone copies itemType and the references; the non-null payloads are then cloned so
        // the copy shares neither object with the original.
        GoodsItems goodsitems = (GoodsItems)super.clone();
        if(item != null){
            goodsitems.item = item.clone();
        }
        if(skuItem != null){
            goodsitems.skuItem = skuItem.clone();
        }
        return goodsitems;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public SkuItem getSkuItem() {
        return skuItem;
    }

    public void setSkuItem(SkuItem skuItem) {
        this.skuItem = skuItem;
    }

    public static GoodsItems formatTOObject(
            JsonNode goodsItemJon) throws MatrixException {
        // A null node is rejected with E_JSON_NULL rather than yielding an empty object.
        if (null == goodsItemJon) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json_wrapper = new JsonWrapper(goodsItemJon);
        GoodsItems goodsItem = new GoodsItems();

        // itemType must be set before parsing "item", since it picks the parser below.
        goodsItem.setItemType(json_wrapper.getInt("itemType"));

        JsonNode itemNode = json_wrapper.getJsonNode("item");
        if (null != itemNode) {
            // Example: itemType 0 fills item, while 2, 3, 9 or any other value fills skuItem,
            // leaving the other field null; a missing "item" node leaves both null.
            if (goodsItem.getItemType() == ITEM_TYPE_ALONE) {
                goodsItem.setItem(Item.formatTOObject(itemNode));
            } else {
                goodsItem.setSkuItem(SkuItem.formatTOObject(itemNode));
            }
        }

        return goodsItem;
    }

    @Override
    public String toString() {
        return "GoodsItems [skuItem=" + skuItem + ", item=" + item
                + ", itemType=" + itemType + "]";
    }

}
