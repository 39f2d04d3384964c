/*
 * Holds one customization entry of a cart item and builds it from a JSON node.
 * Attributes.formatTOObject calls formatTOObject once for each element of personalization_list.
 * The parser throws MatrixException E_JSON_NULL for a null node. Otherwise it copies each key into
 * the field of the same name, reading num and customize as ints, invalid as a boolean and the rest
 * as strings. Getters and setters are plain field access, and toString renders the fields as text.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * Serializable like Attributes, whose personalizations list holds instances of this class.
 */
public class Personalization implements Serializable {

    private String ptcode;
    private String picName;
    /**
     * Kept as the string from JSON; no numeric parsing happens here.
     */
    private String price;
    private String ptside;
    private String priceID;
    private String ptpicCode;
    private String ptmode;
    private String pttype;
    private String pturl;
    private String ptword;
    /**
     * Read with getInt from the num key.
     */
    private int num;
    /**
     * Also kept as the string from JSON.
     */
    private String xiaoji;
    private boolean invalid; //是否无效商品
    /**
     * Raw integer from the customize key; its values are not interpreted here.
     */
    private int customize;//定制类型
    private String customOriginalUrl;//定制图片原图
    private String customCutUrl;//定制后裁剪图
    private String customCompositeUrl;//合成后的定制图
    private String customizeMsg;//定制说明
    private String ptsideMsg; //定制位置描述
    /** 字库 */
    private String fontId;
    /**
     * fontName and ttfUrl belong with fontId under the font heading, and all three are read from
     * keys of the same names.
     */
    private String fontName;
    private String ttfUrl;

    public String getPtcode() {
        return ptcode;
    }

    public void setPtcode(String ptcode) {
        this.ptcode = ptcode;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPtside() {
        return ptside;
    }

    public void setPtside(String ptside) {
        this.ptside = ptside;
    }

    public String getPriceID() {
        return priceID;
    }

    public void setPriceID(String priceID) {
        this.priceID = priceID;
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

    public String getPtword() {
        return ptword;
    }

    public void setPtword(String ptword) {
        this.ptword = ptword;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getXiaoji() {
        return xiaoji;
    }

    public void setXiaoji(String xiaoji) {
        this.xiaoji = xiaoji;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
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

    public String getCustomizeMsg() {
        return customizeMsg;
    }

    public void setCustomizeMsg(String customizeMsg) {
        this.customizeMsg = customizeMsg;
    }

    public String getPtsideMsg() {
        return ptsideMsg;
    }

    public void setPtsideMsg(String ptsideMsg) {
        this.ptsideMsg = ptsideMsg;
    }

    public String getFontId() {
        return fontId;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getTtfUrl() {
        return ttfUrl;
    }

    public void setTtfUrl(String ttfUrl) {
        this.ttfUrl = ttfUrl;
    }

    /**
     * All 22 fields are set, in declaration order, with no presence check. A missing key yields
     * whatever JsonWrapper returns for it, and no setter call is skipped.
     */
    public static Personalization formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(rootNode);
        Personalization pz = new Personalization();
        pz.setPtcode(jw.getString("ptcode"));
        pz.setPicName(jw.getString("picName"));
        pz.setPrice(jw.getString("price"));
        pz.setPtside(jw.getString("ptside"));
        pz.setPriceID(jw.getString("priceID"));
        pz.setPtpicCode(jw.getString("ptpicCode"));
        pz.setPtmode(jw.getString("ptmode"));
        pz.setPttype(jw.getString("pttype"));
        pz.setPturl(jw.getString("pturl"));
        pz.setPtword(jw.getString("ptword"));
        // num is parsed as an int, while price and xiaoji around it stay strings.
        pz.setNum(jw.getInt("num"));
        pz.setXiaoji(jw.getString("xiaoji"));
        // Read with getBoolean rather than compared with 1, as the flags in Attributes are.
        pz.setInvalid(jw.getBoolean("invalid"));
        pz.setCustomize(jw.getInt("customize"));
        pz.setCustomOriginalUrl(jw.getString("customOriginalUrl"));
        pz.setCustomCutUrl(jw.getString("customCutUrl"));
        pz.setCustomCompositeUrl(jw.getString("customCompositeUrl"));
        pz.setCustomizeMsg(jw.getString("customizeMsg"));
        pz.setPtsideMsg(jw.getString("ptsideMsg"));
        // The font fields are read last, matching their declaration order.
        pz.setFontId(jw.getString("fontId"));
        pz.setFontName(jw.getString("fontName"));
        pz.setTtfUrl(jw.getString("ttfUrl"));

        return pz;
    }

    /**
     * Includes every field, with strings in single quotes and num, invalid and customize unquoted.
     */
    @Override
    public String toString() {
        return "Personalization{" +
                "ptcode='" + ptcode + '\'' +
                ", picName='" + picName + '\'' +
                ", price='" + price + '\'' +
                ", ptside='" + ptside + '\'' +
                ", priceID='" + priceID + '\'' +
                ", ptpicCode='" + ptpicCode + '\'' +
                ", ptmode='" + ptmode + '\'' +
                ", pttype='" + pttype + '\'' +
                ", pturl='" + pturl + '\'' +
                ", ptword='" + ptword + '\'' +
                ", num=" + num +
                ", xiaoji='" + xiaoji + '\'' +
                ", invalid=" + invalid +
                ", customize=" + customize +
                ", customOriginalUrl='" + customOriginalUrl + '\'' +
                ", customCutUrl='" + customCutUrl + '\'' +
                ", customCompositeUrl='" + customCompositeUrl + '\'' +
                ", customizeMsg='" + customizeMsg + '\'' +
                ", ptsideMsg='" + ptsideMsg + '\'' +
                ", fontId='" + fontId + '\'' +
                ", fontName='" + fontName + '\'' +
                ", ttfUrl='" + ttfUrl + '\'' +
                '}';
    }
}
