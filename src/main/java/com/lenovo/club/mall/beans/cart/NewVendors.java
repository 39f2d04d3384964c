/*
 * Builds one vendor group of a cart from JSON: its id, name, invalid flag, the ordered list of
 * sorted entries and optional discount prices. formatTOObject walks the sorted array and hands
 * each element to NewSortedItem.formatTOObject. It parses totalDiscount and afterDiscount through
 * PriceInfo only when those keys are present. The structure mirrors NewVendorsSettlement, which
 * builds its list from NewSortedItemSettlement elements instead.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class NewVendors implements Serializable{

    public static final int ITEM_TYPE_INVALID = -1;

    private String id;
	private String name;
    private int type;
    /**
     * Entries keep the order they have in the JSON array. Each parse assigns a fresh list here, so
     * the list is empty rather than null when the array is empty or absent.
     */
    private List<NewSortedItem> sorted;
    private PriceInfo totalDiscount;     // 折扣金额
    private PriceInfo afterDiscount;
    private boolean invalid; // 该商品是否失效

    private PriceInfo total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<NewSortedItem> getSorted() {
        return sorted;
    }

    public void setSorted(List<NewSortedItem> sorted) {
        this.sorted = sorted;
    }

    public PriceInfo getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(PriceInfo totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public PriceInfo getAfterDiscount() {
        return afterDiscount;
    }

    public void setAfterDiscount(PriceInfo afterDiscount) {
        this.afterDiscount = afterDiscount;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public static NewVendors formatTOObject(JsonNode node) throws MatrixException {
        // A null node is rejected with E_JSON_NULL rather than yielding an empty vendor, and that
        // MatrixException is declared to callers.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        NewVendors vendor;
        JsonWrapper jw = new JsonWrapper(node);
        vendor = new NewVendors();
        vendor.setId(jw.getString("id"));
        vendor.setName(jw.getString("name"));
        vendor.setInvalid(jw.getBoolean("invalid"));
        // getPath returns a missing node instead of null for an absent key, and iterating a
        // missing node gives no elements, so no null check is needed here.
        Iterator<JsonNode> it = jw.getRootNode().getPath("sorted").getElements();
        vendor.sorted = new ArrayList<NewSortedItem>();
        while (it.hasNext()) {
            JsonNode sortedNode = it.next();
            // Any element that fails to parse throws out of the whole call, so no partly filled
            // vendor is returned.
            vendor.sorted.add(NewSortedItem.formatTOObject(sortedNode));
        }

        JsonNode jsonTotalDisc = jw.getJsonNode("totalDiscount");
        // Each discount is set only when its key exists, so either getter can return null after
        // parsing.
        if (jsonTotalDisc != null) {
            vendor.setTotalDiscount(PriceInfo.formatTOObject(jsonTotalDisc));
        }
        JsonNode jsonAfterDisc = jw.getJsonNode("afterDiscount");
        if (jsonAfterDisc != null) {
            vendor.setAfterDiscount(PriceInfo.formatTOObject(jsonAfterDisc));
        }
        return vendor;

    }

    @Override
    public String toString() {
        return "NewVendors{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", total=" + total +
                ", totalDiscount=" + totalDiscount +
                ", sorted=" + sorted +
                ", afterDiscount=" + afterDiscount +
                ", invalid=" + invalid +
                '}';
    }
}
