/*
 * Holds one goods item read from JSON: name, description, picture, start and end times, counts,
 * prices and status codes. formatTOObject rejects a null node, wraps it in a JsonWrapper and
 * copies each key through its setter. GoodsInfo and ExDetailBean both use it to convert their
 * "goods" objects. Dates and times are kept as the strings read, with no parsing.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

//兑换商品
public class Goods implements Serializable {
    private static final long serialVersionUID = 5097052634455567459L;
    /**
     * Read from the "itemattr" key as an int and stored with no range check.
     */
    private int itemattr;
    private String add_by;
    /**
     * coins_price is an int and market_price is a float; each comes from its own key, and neither
     * is derived from the other here.
     */
    private int coins_price;
    private String create_time;
    private String end_time;
    /**
     * An int here, whereas CoinsItem keeps its id as a Long.
     */
    private int id;
    /**
     * item_count and item_num come from separate keys, and no relation between them is enforced.
     */
    private int item_count;
    private String item_desc;
    private String item_name;
    private int item_num;
    private String item_pic;
    private String item_site;
    private int item_status;
    private int item_type;
    /**
     * Filled from getDouble and narrowed by the cast in formatTOObject, so it keeps only about
     * seven significant digits: 12345678.9, for example, is stored as 12345679.0.
     */
    private float market_price;
    private String start_time;
    private String update_time;

    public int getItemattr() {
        return itemattr;
    }

    public void setItemattr(int itemattr) {
        this.itemattr = itemattr;
    }

    public String getAdd_by() {
        return add_by;
    }

    public void setAdd_by(String add_by) {
        this.add_by = add_by;
    }

    public int getCoins_price() {
        return coins_price;
    }

    public void setCoins_price(int coins_price) {
        this.coins_price = coins_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItem_count() {
        return item_count;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public void setItem_pic(String item_pic) {
        this.item_pic = item_pic;
    }

    public String getItem_site() {
        return item_site;
    }

    public void setItem_site(String item_site) {
        this.item_site = item_site;
    }

    public int getItem_status() {
        return item_status;
    }

    public void setItem_status(int item_status) {
        this.item_status = item_status;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public float getMarket_price() {
        return market_price;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public static Goods formatTOObject(JsonNode jsonNode) throws MatrixException {
        // A null node throws a MatrixException built from E_JSON_NULL; GoodsInfo checks for null
        // before calling, but ExDetailBean does not.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        Goods goods = new Goods();
        // Each call reads a different key and sets a different field, so their order does not
        // matter.
        goods.setId(wrapper.getInt("id"));
        goods.setItem_type(wrapper.getInt("item_type"));
        goods.setItem_name(wrapper.getString("item_name"));
        goods.setItem_desc(wrapper.getString("item_desc"));
        goods.setItem_pic(wrapper.getString("item_pic"));
        goods.setItem_status(wrapper.getInt("item_status"));
        goods.setStart_time(wrapper.getString("start_time"));
        goods.setEnd_time(wrapper.getString("end_time"));
        goods.setItem_count(wrapper.getInt("item_count"));
        goods.setItem_num(wrapper.getInt("item_num"));
        goods.setItem_site(wrapper.getString("item_site"));
        // The double from the wrapper is cast to float to match the field, which loses precision
        // as noted on market_price.
        goods.setMarket_price((float) wrapper.getDouble("market_price"));
        goods.setCoins_price(wrapper.getInt("coins_price"));
        goods.setAdd_by(wrapper.getString("add_by"));
        goods.setCreate_time(wrapper.getString("create_time"));
        goods.setUpdate_time(wrapper.getString("update_time"));
        goods.setItemattr(wrapper.getInt("itemattr"));
        return goods;
    }


}
