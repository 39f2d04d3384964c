package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * A cart row plus its row type. The constants are the itemType values this class names.
 */
public class NewSortedItem implements Serializable {
    /**
     * 用于显示标题
     */
    public static final int ITEM_TYPE_TITLE = -1;

    /**
     * 普通商品，或者活动商品
     */
    public static final int ITEM_TYPE_ALONE = 0;

    /**
     * 可选配件
     */
    public static final int ITEM_TYPE_OPTION = 2;

    /**
     * 搭配购商品
     */
    public static final int ITEM_TYPE_PACKAGE = 3;

    /**
     * 满减促销
     */
    public static final int ITEM_TYPE_FULLREDUCE = 9;

    private static final long serialVersionUID = 1L;

    /**
     * 商品信息
     */
    private NewItem item;

    /**
     * 商品类型
     */
    private int itemType;

    /**
     * 购物车排序时间戳
     */
    private long timestamp;

    /**
     * getter method of item
     *
     * @return the item
     */
    public NewItem getItem() {
        return item;
    }

    /**
     * setter method of item
     *
     * @param item
     * the item to set
     */
    public void setItem(NewItem item) {
        this.item = item;
    }

    /**
     * getter method of itemType
     *
     * @return the itemType
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * setter method of itemType
     *
     * @param itemType
     * the itemType to set
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * getter method of timestamp
     *
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * setter method of timestamp
     *
     * @param timestamp
     * the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A null node throws E_JSON_NULL. An absent "item" key leaves item null. timestamp is never
     * read here, so parsed rows keep 0.
     */
    public static NewSortedItem formatTOObject(JsonNode json) throws MatrixException{
        if(json == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(json);
        NewSortedItem sortedItem = new NewSortedItem();
        sortedItem.setItemType(jsonWrapper.getInt("itemType"));

        JsonNode itemJ = jsonWrapper.getJsonNode("item");
        if(itemJ != null){
            // itemType must be read first because it chooses the parser. ITEM_TYPE_ALONE uses
            // NewItem.formatTOObjectItem. Every other value uses NewItem.formatTOObject: title,
            // option, package, full-reduce or any unlisted number.
            if(sortedItem.getItemType() == NewSortedItem.ITEM_TYPE_ALONE){
                sortedItem.setItem(NewItem.formatTOObjectItem(itemJ));
            }else{
                sortedItem.setItem(NewItem.formatTOObject(itemJ));
            }
        }
        return sortedItem;
    }

    @Override
    public String toString() {
        return "NewSortedItem [item=" + item + ", itemType=" + itemType
                + ", timestamp=" + timestamp + "]";
    }
}
