/*
 * Converts one JSON entry of a settlement listing into an item paired with its kind, and the kind
 * decides which NewItemSettlement parser reads the nested item. NewVendorsSettlement calls
 * formatTOObject once for each element of its sorted array.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class NewSortedItemSettlement implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only ITEM_TYPE_ALONE changes how parsing runs; every other value, whether title, option,
     * package, full-reduce or one not listed here, takes the general parser.
     */
    public static final int ITEM_TYPE_TITLE = -1;       //标题
    public static final int ITEM_TYPE_ALONE = 0;        //单品
    public static final int ITEM_TYPE_OPTION = 2;       //可选
    public static final int ITEM_TYPE_PACKAGE = 3;     //套装
    public static final int ITEM_TYPE_FULLREDUCE = 9;     //满折

    private NewItemSettlement item;
    private int itemType;             // itemType   -1,标题；0:单品，2：可选，3：套装
    private long timestamp;

    public NewItemSettlement getItem() {
        return item;
    }

    public void setItem(NewItemSettlement item) {
        this.item = item;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static NewSortedItemSettlement formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jw = new JsonWrapper(node);
        NewSortedItemSettlement ls = new NewSortedItemSettlement();
        // The type is stored first because the branch below reads it back through getItemType to
        // choose the item parser.
        ls.setItemType(jw.getInt("itemType"));
        JsonNode nodeItem = jw.getJsonNode("item");
        if (nodeItem != null) {
            // Example: itemType 0 goes to formatTOObjectItem, while itemType 3 or 9 goes to
            // formatTOObject; if the item key is absent, item stays null whatever the type.
            if (ls.getItemType() == NewSortedItemSettlement.ITEM_TYPE_ALONE) {
                ls.setItem(NewItemSettlement.formatTOObjectItem(nodeItem));
            } else {
                ls.setItem(NewItemSettlement.formatTOObject(nodeItem));
            }
        }
        return ls;
    }

    @Override
    public String toString() {
        return "NewSortedItemSettlement [item=" + item + ", itemType=" + itemType + ", timestamp=" + timestamp + "]";
    }

}
