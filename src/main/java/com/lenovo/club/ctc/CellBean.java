/*
 * Holds one product cell of a home-page floor and builds it from a JSON node. It copies eleven
 * keys that match the field names one to one. FloorBean.format calls it for each element of a step
 * array, so one CellBean stands for one element there.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 楼层每格的商品
 */
public class CellBean {
    private int score; //积分
    private String picURL; //商品图片
    private String productid; //商品id
    private String productdetails;
    /**
     * Kept as text; no numeric conversion or rounding happens here.
     */
    private String price; //商品价格
    private String shareMsg; //分享文案
    /**
     * Read as an int, like score; the other nine fields are read as strings.
     */
    private int couponamount;
    private String productName; //商品名称
    private String gcode;
    private String gbrief;
    private String materialnumber;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductdetails() {
        return productdetails;
    }

    public void setProductdetails(String productdetails) {
        this.productdetails = productdetails;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public int getCouponamount() {
        return couponamount;
    }

    public void setCouponamount(int couponamount) {
        this.couponamount = couponamount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGcode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getGbrief() {
        return gbrief;
    }

    public void setGbrief(String gbrief) {
        this.gbrief = gbrief;
    }

    public String getMaterialnumber() {
        return materialnumber;
    }

    public void setMaterialnumber(String materialnumber) {
        this.materialnumber = materialnumber;
    }

    /**
     * A null node gives null. Otherwise each key is read through JsonWrapper by its exact name, so
     * the spelling, for example picURL with its capitals, must match the service. Changing a field
     * name here also means changing the key string that fills it.
     */
    public static CellBean format(JsonNode res) throws MatrixException {
        if (res == null) {
            return null;
        }
        JsonWrapper json = new JsonWrapper(res);
        CellBean bean = new CellBean();
        bean.setScore(json.getInt("score"));
        bean.setPicURL(json.getString("picURL"));
        bean.setProductid(json.getString("productid"));
        bean.setProductdetails(json.getString("productdetails"));
        bean.setPrice(json.getString("price"));
        bean.setShareMsg(json.getString("shareMsg"));
        bean.setCouponamount(json.getInt("couponamount"));
        bean.setProductName(json.getString("productName"));
        bean.setGcode(json.getString("gcode"));
        bean.setGbrief(json.getString("gbrief"));
        bean.setMaterialnumber(json.getString("materialnumber"));
        return bean;
    }
}
