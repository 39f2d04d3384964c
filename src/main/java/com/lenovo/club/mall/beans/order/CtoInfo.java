/*
 * Describes one customization entry of an order item: picture, side, engraved text, font and
 * custom image URLs. formatTOObject builds it from a JSON node, filling each field from the key of
 * the same name. productCode, orderItemId and parentProduct are not read from JSON, so they stay
 * null until a caller sets them through their setters. toString prints every field except
 * parentProduct and ptsideMsg.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * Parsed entries are independent objects; nothing links two CtoInfo instances except a shared
 * parentProduct that a caller may assign.
 */
public class CtoInfo implements Serializable{
    private String picName;
    /**
     * Read with getInt, so num is a whole count, while price and xiaoji below are kept as strings.
     */
    private int num;
    private boolean invalid;
    private String price;
    /**
     * Taken directly from the response; it is not computed from price and num anywhere in this
     * class.
     */
    private String xiaoji;
    private String ptside;
    private String ptcode;
    private String ptpicCode;

    private String ptmode;
    private String pttype;
    private String pturl;

    /**
     * Copied from the "priceID" key; the mixed-case key must match exactly.
     */
    private String priceID;

    private String ptword;
    private String productCode;
    private String orderItemId;

    private String customizePicType;//合照CO 上传 LO
    private String typeBrief;
    /**
     * Stored as a String here, while the cart bean PersonalizationPostionList stores its picType
     * as an int.
     */
    private String picType;

    /**
     * Read with getInt from "customize"; any integer the response sends is kept unchanged.
     */
    private int customize;//1标识定制，0标识其他
    private String customOriginalUrl;
    private String customCutUrl;
    private String customCompositeUrl;

    private String nativeUrl;
    /**
     * Read with getInt, so a fractional value in the response cannot be represented here.
     */
    private int changeDegree;


    /**
     * Never filled by formatTOObject and left out of toString, so it is null after parsing until a
     * caller sets it.
     */
    private OrderProduct parentProduct;

    private String fontId;//字体id
    private String fontName;//字体名称
    private String ttfUrl;//字体文件路径
    /**
     * Read from the "ptsideMsg" key but not printed by toString.
     */
    private String ptsideMsg;


    /**
     * Returns whatever a caller assigned with setParentProduct; after parsing alone this is null.
     */
    public OrderProduct getParentProduct() {
        return parentProduct;
    }

    public void setParentProduct(OrderProduct parentProduct) {
        this.parentProduct = parentProduct;
    }

    public int getCustomize() {
        return customize;
    }

    public void setCustomize(int customize) {
        this.customize = customize;
    }

    public String getCustomOriginalUrl() {
        return customOriginalUrl;
    }

    public void setCustomOriginalUrl(String customOriginalUrl) {
        this.customOriginalUrl = customOriginalUrl;
    }

    public String getCustomCutUrl() {
        return customCutUrl;
    }

    public void setCustomCutUrl(String customCutUrl) {
        this.customCutUrl = customCutUrl;
    }

    public String getCustomCompositeUrl() {
        return customCompositeUrl;
    }

    public void setCustomCompositeUrl(String customCompositeUrl) {
        this.customCompositeUrl = customCompositeUrl;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getXiaoji() {
        return xiaoji;
    }

    public void setXiaoji(String xiaoji) {
        this.xiaoji = xiaoji;
    }

    public String getPtside() {
        return ptside;
    }

    public void setPtside(String ptside) {
        this.ptside = ptside;
    }

    public String getPtcode() {
        return ptcode;
    }

    public void setPtcode(String ptcode) {
        this.ptcode = ptcode;
    }

    public String getPtpicCode() {
        return ptpicCode;
    }

    public void setPtpicCode(String ptpicCode) {
        this.ptpicCode = ptpicCode;
    }

    public String getPtmode() {
        return ptmode;
    }

    public void setPtmode(String ptmode) {
        this.ptmode = ptmode;
    }

    public String getPttype() {
        return pttype;
    }

    public void setPttype(String pttype) {
        this.pttype = pttype;
    }

    public String getPturl() {
        return pturl;
    }

    public void setPturl(String pturl) {
        this.pturl = pturl;
    }

    public String getPriceID() {
        return priceID;
    }

    public void setPriceID(String priceID) {
        this.priceID = priceID;
    }

    public String getPtword() {
        return ptword;
    }

    public void setPtword(String ptword) {
        this.ptword = ptword;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getCustomizePicType() {
        return customizePicType;
    }

    public void setCustomizePicType(String customizePicType) {
        this.customizePicType = customizePicType;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public String getTypeBrief() {
        return typeBrief;
    }

    public void setTypeBrief(String typeBrief) {
        this.typeBrief = typeBrief;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public int getChangeDegree() {
        return changeDegree;
    }

    public void setChangeDegree(int changeDegree) {
        this.changeDegree = changeDegree;
    }

    public void setPtsideMsg(String ptsideMsg) {this.ptsideMsg = ptsideMsg; }

    public String getPtsideMsg() { return ptsideMsg; }

    public String getFontId() { return fontId; }

    public void setFontId(String fontId) { this.fontId = fontId; }

    public String getFontName() { return fontName; }


    public void setFontName(String fontName) {this.fontName = fontName; }

    public String getTtfUrl() { return ttfUrl; }

    public void setTtfUrl(String ttfUrl) { this.ttfUrl = ttfUrl; }

    /**
     * Maps one JSON node to a new CtoInfo; each setter call is independent, so the order of the
     * calls below does not matter.
     */
    public static CtoInfo formatTOObject(JsonNode node)throws MatrixException {
        // A null node throws E_JSON_NULL instead of yielding an empty entry, so callers iterating
        // an array must not pass absent elements.
        if(node == null){
            throw  MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        // All lookups go through this wrapper, so what a missing key produces (null string, zero,
        // false) is decided by JsonWrapper.
        JsonWrapper json = new JsonWrapper(node);
        CtoInfo obj = new CtoInfo();
        obj.setNum(json.getInt("num"));
        obj.setInvalid(json.getBoolean("invalid"));
        obj.setPicName(json.getString("picName"));
        obj.setPrice(json.getString("price"));
        obj.setXiaoji(json.getString("xiaoji"));
        obj.setPtside(json.getString("ptside"));
        obj.setPtcode(json.getString("ptcode"));
        obj.setPtpicCode(json.getString("ptpicCode"));
        // ptsideMsg is read here between the picture codes and ptmode, even though its field is
        // declared much later.
        obj.setPtsideMsg(json.getString("ptsideMsg"));
        obj.setPtmode(json.getString("ptmode"));
        obj.setPttype(json.getString("pttype"));
        obj.setPturl(json.getString("pturl"));
        obj.setPriceID(json.getString("priceID"));
        // productCode and orderItemId are skipped here; a caller that needs them must set them
        // after parsing.
        obj.setPtword(json.getString("ptword"));

        // The custom-image group starts here: the customize flag, then three URL variants, the
        // picture type and the brief.
        obj.setCustomize(json.getInt("customize"));
        obj.setCustomOriginalUrl(json.getString("customOriginalUrl"));
        obj.setCustomCutUrl(json.getString("customCutUrl"));
        obj.setCustomCompositeUrl(json.getString("customCompositeUrl"));
        obj.setCustomizePicType(json.getString("customizePicType"));
        obj.setPicType(json.getString("picType"));
        obj.setTypeBrief(json.getString("typeBrief"));
        obj.setNativeUrl(json.getString("nativeUrl"));
        // The only int read after num and customize; every other key in this method is a string or
        // the invalid boolean.
        obj.setChangeDegree(json.getInt("changeDegree"));

        // The three font fields come last and are plain strings from keys of the same names.
        obj.setFontId(json.getString("fontId"));
        obj.setFontName(json.getString("fontName"));
        obj.setTtfUrl(json.getString("ttfUrl"));
        return obj;
    }

    @Override
    public String toString() {
        // The font fields are printed without the single quotes used for the other strings, and
        // parentProduct and ptsideMsg are not printed.
        return "CtoInfo{" +
                "picName='" + picName + '\'' +
                ", num=" + num +
                ", invalid=" + invalid +
                ", price='" + price + '\'' +
                ", xiaoji='" + xiaoji + '\'' +
                ", ptside='" + ptside + '\'' +
                ", ptcode='" + ptcode + '\'' +
                ", ptpicCode='" + ptpicCode + '\'' +
                ", ptmode='" + ptmode + '\'' +
                ", pttype='" + pttype + '\'' +
                ", pturl='" + pturl + '\'' +
                ", priceID='" + priceID + '\'' +
                ", ptword='" + ptword + '\'' +
                ", productCode='" + productCode + '\'' +
                ", orderItemId='" + orderItemId + '\'' +
                ", customizePicType='" + customizePicType + '\'' +
                ", typeBrief='" + typeBrief + '\'' +
                ", picType='" + picType + '\'' +
                ", customize=" + customize +
                ", customOriginalUrl='" + customOriginalUrl + '\'' +
                ", customCutUrl='" + customCutUrl + '\'' +
                ", customCompositeUrl='" + customCompositeUrl + '\'' +
                ", nativeUrl='" + nativeUrl + '\'' +
                ", changeDegree=" + changeDegree +
                ", fontId=" + fontId +
                ", fontName=" + fontName +
                ", ttfUrl=" + ttfUrl +
                '}';
    }
}
