/*
 * Parses a vendor group used at settlement from JSON, building its sorted list from
 * NewSortedItemSettlement elements, and each element's item parser depends on that entry's own
 * itemType. Data flows top-down: this class reads id, name and the invalid flag, then each sorted
 * element, then the optional totalDiscount and afterDiscount prices through PriceInfo. A failure
 * at any level surfaces as a MatrixException from this single call.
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

public class NewVendorsSettlement implements Serializable {
    public static final int ITEM_TYPE_INVALID = -1;
    private String id;
    private String name;
    private int type;
    /**
     * Kept in JSON array order; each entry carries its own itemType, so entries of different
     * kinds, as typed by NewSortedItemSettlement, share one list.
     */
    private List<NewSortedItemSettlement> sorted;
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

    public List<NewSortedItemSettlement> getSorted() {
        return sorted;
    }

    public void setSorted(List<NewSortedItemSettlement> sorted) {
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

    public static NewVendorsSettlement formatTOObject(JsonNode node) throws MatrixException {
        // A null input throws E_JSON_NULL, and no empty vendor is built.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        NewVendorsSettlement vendor;
        JsonWrapper jw = new JsonWrapper(node);
        vendor = new NewVendorsSettlement();
        vendor.setId(jw.getString("id"));
        vendor.setName(jw.getString("name"));
        vendor.setInvalid(jw.getBoolean("invalid"));
        // An absent sorted key yields a missing node with no elements, which leaves an empty list
        // rather than null.
        Iterator<JsonNode> it = jw.getRootNode().getPath("sorted").getElements();
        vendor.sorted = new ArrayList<NewSortedItemSettlement>();
        while (it.hasNext()) {
            JsonNode sortedNode = it.next();
            // Each element is parsed by NewSortedItemSettlement, which branches on itemType: for
            // example, 0 goes to the single-item parser, while 2 or 3 go to the general one.
            vendor.sorted.add(NewSortedItemSettlement.formatTOObject(sortedNode));
        }

        JsonNode jsonTotalDisc = jw.getJsonNode("totalDiscount");
        // These prices are optional and stay null when the key is absent, so readers must check
        // them before use.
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
        return "NewVendorsSettlement {" +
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
