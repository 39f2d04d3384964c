/*
 * Represents one product entry in a VIP item list: identifiers, two display names, link and
 * picture strings, a sort order and four price strings. formatTOObject copies each field from a
 * JSON node by key, and toString prints them all. VipItems builds one of these for each element of
 * its datalist array. Prices stay as strings, so no numeric parsing or rounding happens here.
 */
package com.lenovo.club.mall.beans.vip;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 商品信息
 *
 */
public class VipItem implements Serializable {

    private static final long serialVersionUID = -2391638556180601940L;

    private String index;

    private String itemcode;

    private String linkurl;

    private String name;

    private String name2;

    private String picurl;

    private String price;

    /**
     * Read with getInt, unlike every other field here, which is read with getString.
     */
    private int sort;

    /**
     * Three price variants kept next to price, each copied unchanged from the keys appPrice,
     * pcPrice and reducePrice.
     */
    private String appPrice;
    private String pcPrice;
    private String reducePrice;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


    public String getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(String appPrice) {
        this.appPrice = appPrice;
    }

    public String getPcPrice() {
        return pcPrice;
    }

    public void setPcPrice(String pcPrice) {
        this.pcPrice = pcPrice;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public static VipItem formatTOObject(JsonNode nodeItems)
            throws MatrixException {
        // A null node throws E_JSON_NULL rather than producing an empty item.
        if (nodeItems != null) {
            JsonWrapper w = new JsonWrapper(nodeItems);
            VipItem item = new VipItem();
            // Keys match the field names exactly: the older keys are all lower case, while the
            // three price keys use camel case.
            item.setIndex(w.getString("index"));
            item.setItemcode(w.getString("itemcode"));
            item.setLinkurl(w.getString("linkurl"));
            item.setName(w.getString("name"));
            item.setName2(w.getString("name2"));
            item.setPicurl(w.getString("picurl"));
            item.setPrice(w.getString("price"));
            item.setSort(w.getInt("sort"));
            item.setAppPrice(w.getString("appPrice"));
            item.setPcPrice(w.getString("pcPrice"));
            item.setReducePrice(w.getString("reducePrice"));

            return item;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    @Override
    public String toString() {
        // Prints field=value pairs separated by commas inside brackets, one pair for each of the
        // eleven instance fields.
        final StringBuilder sb = new StringBuilder("VipItem [");
        sb.append("index=").append(index);
        sb.append(", itemcode=").append(itemcode);
        sb.append(", linkurl=").append(linkurl);
        sb.append(", name=").append(name);
        sb.append(", name2=").append(name2);
        sb.append(", picurl=").append(picurl);
        sb.append(", price=").append(price);
        sb.append(", sort=").append(sort);
        sb.append(", appPrice=").append(appPrice);
        sb.append(", pcPrice=").append(pcPrice);
        sb.append(", reducePrice=").append(reducePrice);
        sb.append("]");
        return sb.toString();
    }
}
