/*
 * Represents one points-mall exchange order read from a JSON node whose snake_case keys match the
 * field names. formatTOObject throws E_JSON_NULL for a null node, then fills the ten fields of a
 * new bean. Only item_count is read as a number; all the rest are read as strings. toString prints
 * every field in declaration order.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 积分商城兑换订单
 */
public class Order implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Field names mirror the JSON keys exactly, underscores included, so the accessors have names
     * such as getOrder_id.
     */
    private String order_id;
    /**
     * create_time is kept as the server's string; no date parsing happens here.
     */
    private String create_time;
    /**
     * The only numeric field, read with getInt.
     */
    private int item_count;
    /**
     * item_price stays a string, so a total such as item_count times price needs explicit parsing
     * by the caller.
     */
    private String item_price;
    private String user_name;
    private String phone;
    private String address;
    private String express_company;
    private String express_number;
    private String code_passwd;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getItem_count() {
        return item_count;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getCode_passwd() {
        return code_passwd;
    }

    public void setCode_passwd(String code_passwd) {
        this.code_passwd = code_passwd;
    }

    /**
     * Each key is read independently and a new bean is returned on every call, so calls share no
     * state.
     */
    public static Order formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Order bean = new Order();
        bean.setOrder_id(jw.getString("order_id"));
        bean.setCreate_time(jw.getString("create_time"));
        bean.setItem_count(jw.getInt("item_count"));
        bean.setItem_price(jw.getString("item_price"));
        bean.setUser_name(jw.getString("user_name"));
        bean.setPhone(jw.getString("phone"));
        bean.setAddress(jw.getString("address"));
        bean.setExpress_company(jw.getString("express_company"));
        bean.setExpress_number(jw.getString("express_number"));
        bean.setCode_passwd(jw.getString("code_passwd"));
        return bean;
    }

    @Override
    public String toString() {
        // The output includes the contact fields user_name, phone and address as well as
        // code_passwd.
        return "Order{"
                + "order_id=" + order_id
                + ", create_time=" + create_time
                + ", item_count=" + item_count
                + ", item_price=" + item_price
                + ", user_name=" + user_name
                + ", phone=" + phone
                + ", address=" + address
                + ", express_company=" + express_company
                + ", express_number=" + express_number
                + ", code_passwd=" + code_passwd
                + '}';
    }
}
