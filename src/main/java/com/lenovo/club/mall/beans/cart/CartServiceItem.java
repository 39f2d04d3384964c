/*
 * Models one cart service option and parses it from a JSON node. It recurses into a nested data
 * array, so an item can carry child items of the same type. formatTOObject reads plain strings
 * directly, takes the price from a five-level nested object, and derives isInvalid from the stock
 * sales number. CartServices passes each element of its res array through this parser.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class CartServiceItem implements Serializable{

    private String brief;          //简短描述
    private String code;            //code
    private String categorycode;   //category code
    private double price;           //价格
    private String name;            //名称需要确认是否还有用
    private String category;            //分类需要确认是否还有用
    /**
     * Child items parsed by the same method from this node's data array, so each child may carry
     * its own dataList in turn.
     */
    private List<CartServiceItem> dataList;
    /**
     * Kept as the raw string from stock.salesNumber. isInvalid is derived from it only during
     * parsing, so changing it afterwards through the setter does not update isInvalid.
     */
    private String salesNumber;
    private String message;
    private boolean isInvalid;
    /**
     * Not read from JSON; formatTOObject leaves it false.
     */
    private boolean isChecked;

    public List<CartServiceItem> getDataList() {
        return dataList;
    }
    public void setDataList(List<CartServiceItem> dataList) {
        this.dataList = dataList;
    }
    public String getBrief() {
        return brief;
    }
    public void setBrief(String brief) {
        this.brief = brief;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getCategorycode() {
        return categorycode;
    }
    public void setCategorycode(String categorycode) {
        this.categorycode = categorycode;
    }
    public double getPrice() {
        return price;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getCategory() {
        return category;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public String getSalesNumber() {
        return salesNumber;
    }
    public void setSalesNumber(String salesNumber) {
        this.salesNumber = salesNumber;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public boolean isInvalid() {
        return isInvalid;
    }
    public void setInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }
    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    /**
     * Throws a MatrixException with E_JSON_NULL when data is null. Because the method calls itself
     * for each element of data, an exception from any child aborts parsing of the whole item.
     */
    public static CartServiceItem formatTOObject(JsonNode data) throws MatrixException {
        if(data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(data);
        CartServiceItem cart = new CartServiceItem();
        cart.setBrief(jsonWrapper.getString("brief"));
        cart.setCode(jsonWrapper.getString("code"));
        cart.setCategorycode(jsonWrapper.getString("categorycode"));
        // Price is read only from price.P_C.C_3.P_0.DV.V. If any level is missing, the chain stops
        // and price stays 0.0; for example, a node with price.P_C but no C_3 yields 0.0.
        JsonNode jsonNodePrice = jsonWrapper.getJsonNode("price");
        if (jsonNodePrice !=null) {
            JsonWrapper jsonWrapperPri = new JsonWrapper(jsonNodePrice);
            JsonNode jsonNodePC = jsonWrapperPri.getJsonNode("P_C");
            if (jsonNodePC != null) {
                JsonWrapper jsonWrapperPC = new JsonWrapper(jsonNodePC);
                JsonNode jsonNodeC3 = jsonWrapperPC.getJsonNode("C_3");
                if (jsonNodeC3 != null) {
                    JsonWrapper jsonWrapperC3 = new JsonWrapper(jsonNodeC3);
                    JsonNode jsonNodeP0 = jsonWrapperC3.getJsonNode("P_0");
                    if (jsonNodeP0 != null) {
                        JsonWrapper jsonWrapperP0 = new JsonWrapper(jsonNodeP0);
                        JsonNode jsonNodeDV = jsonWrapperP0.getJsonNode("DV");
                        if (jsonNodeDV != null) {
                            JsonWrapper jsonWrapperDV = new JsonWrapper(jsonNodeDV);
                            cart.setPrice(jsonWrapperDV.getDouble("V"));
                        }
                    }
                }
            }
        }
        cart.setName(jsonWrapper.getString("name"));
        cart.setCategory(jsonWrapper.getString("category"));
        // Recursion depth follows how deeply the data arrays nest in the JSON. Each level builds a
        // fresh list and parses its elements in order.
        JsonNode data2 = jsonWrapper.getRootNode().getPath("data");
        if(data2 != null) {
            Iterator<JsonNode> elements = data2.getElements();
            cart.dataList =new ArrayList<CartServiceItem>();
            if(elements !=null) {
                while (elements.hasNext()) {
                    JsonNode next = elements.next();
                    cart.dataList.add(CartServiceItem.formatTOObject(next));
                }
            }
        }
        // salesNumber from stock feeds the invalid flag set just before return: blank or exactly
        // "0" marks the item invalid, while "12" leaves it valid. Without a stock object,
        // salesNumber is not set here.
        JsonNode jsonNodeStock = jsonWrapper.getJsonNode("stock");
        if (jsonNodeStock != null) {
            JsonWrapper jsonWrapperStock = new JsonWrapper(jsonNodeStock);
            cart.setSalesNumber(jsonWrapperStock.getString("salesNumber"));
        }
        cart.setMessage(jsonWrapper.getString("message"));
            //是否失效
        cart.setInvalid(StringUtils.isBlank(cart.getSalesNumber()) || "0".equals(cart.getSalesNumber()));
        return cart;
    }
    /**
     * dataList prints through each child's toString, so nested items appear inline and the output
     * grows with the depth of data.
     */
    @Override
    public String toString() {
        return "CartServiceItem{" +
                "brief='" + brief + '\'' +
                ", code='" + code + '\'' +
                ", categorycode='" + categorycode + '\'' +
                ", price=" + price +
                ", name='" + name + '\'' +
                ", category='" + category + '\'' +
                ", dataList=" + dataList +
                ", salesNumber='" + salesNumber + '\'' +
                ", message='" + message + '\'' +
                ", isInvalid=" + isInvalid +
                ", isChecked=" + isChecked +
                '}';
    }
}
