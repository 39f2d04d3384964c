/*
 * Holds the parameters of one customized side of a product, and is serialized into the cart
 * request by PersonalizationParamsList. Each transform fills the fields from a different source
 * and returns this, so a new instance can be built in one chained call. Mode and type are stored
 * as ints. When they are missing or unparsable, they are derived: the mode from the side, where
 * "C" gives 2 and any other side gives 1, and the type falls back to 1.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import com.lenovo.club.app.service.customize.model.PersonalizationPicList;
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.PersonalizationPicItem;
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem;

import java.io.Serializable;

public class PersonalizationParams implements Serializable {

    /**
     * A nested instance of the same type; it is reached only through its getter and setter and
     * printed by toString.
     */
    PersonalizationParams personalizationParams = null;

    /**
     * 定制价格
     */
    private String price;
    /**
     * 定制的价格id
     */
    private String priceID;

    /**
     * 定制模式
     */
    private int ptmode;

    /**
     * 定制面
     */
    private String ptside;

    /**
     * 定制类型
     */
    private int pttype;

    /**
     * 定制图片id
     */
    private String ptpicCode;
    /**
     * 定制图片地址
     */
    private String pturl;
    /**
     * 定制缩略图地址
     */
    private String spurl;
    /**
     * 定制图片名称
     */
    private String picName;
    /**
     * 定制物料编号
     */
    private String materialNumber;

    /**
     * 定制图片或者文字对应的编号
     */
    private String ptcode;
    /**
     * 定制文字
     */
    private String ptword;

    /**
     * 定制的字体编号
     */
    private String fontId;

    /**
     * 定制的字体名称
     */
    private String fontName;

    /**
     * 定制的字体TTF文件的下载路径
     */
    private String ttfUrl;


    /**
     * 单面定制转换
     *
     * @param materialNumber
     * @param personalization
     */
    public PersonalizationParams transform(String materialNumber, Personalization personalization) {
        // Copies a cart Personalization field by field. Only mode and type go through parsing with
        // fallbacks; spurl is not set by this or any other transform.
        this.setPrice(personalization.getPrice());

        // The parse result wins when valid; for example, ptmode "3" gives 3, while null or "" on
        // side "C" gives 2.
        this.setPtmode(stringPtMode2Int(personalization.getPtmode(), personalization.getPtside()));
        this.setPtside(personalization.getPtside());
        this.setPttype(stringPtType2Int(personalization.getPttype()));
        this.setPtpicCode(personalization.getPtpicCode());
        this.setPturl(personalization.getPturl());
        this.setPicName(personalization.getPicName());
        this.setMaterialNumber(materialNumber);
        this.setPtcode(personalization.getPtcode());
        this.setPtword(personalization.getPtword());
        this.setPriceID(personalization.getPriceID());
        this.setFontId(personalization.getFontId());
        this.setFontName(personalization.getFontName());
        this.setTtfUrl(personalization.getTtfUrl());

        return this;
    }


    public PersonalizationParams transform4PtSide(String ptSide, String spuCode, PersonalizationPositionList.PriceItem mPriceItem, PersonalizationPicList.CateItem.PicItem mPicItem) {
        // A null picture returns null and leaves this object unchanged, so callers must check the
        // result.
        if (mPicItem == null) {
            return null;
        }
        // mPriceItem is used without a null check, so a price item is required once a picture is
        // given.
        this.setPtmode(getPtModeByPtSide(ptSide));
        this.setMaterialNumber(spuCode);
        this.setPtside(ptSide);
        // A picture without a type is treated as type 1.
        this.setPttype(mPicItem.getPtType() != null ? mPicItem.getPtType().intValue() : 1);
        this.setPrice(String.valueOf(mPriceItem.getPrice()));
        this.setPriceID(mPriceItem.getPriceName());
        this.setPtpicCode(String.valueOf(mPicItem.getCode()));
        this.setPturl(mPicItem.getPath());
        this.setPicName(mPicItem.getName());
        this.setPtcode(String.valueOf(mPriceItem.getCode()));

        return this;
    }

    /**
     * Builds the parameters of a picture side from a cart price entry and the chosen picture.
     */
    public PersonalizationParams transform(String ptSide, String spuCode, PersonalizationPriceItem priceItem, PersonalizationPicItem picItem) {
        // The three-argument form fills side, mode, material and price first; the picture fields
        // are then laid over them, always with type 1.
        transform(ptSide, spuCode, priceItem);
        // Without a picture the result carries price data only, and pttype keeps whatever value it
        // had, 0 for a new instance.
        if (picItem != null) {
            this.setPttype(1);
            this.setPtpicCode(String.valueOf(picItem.getCode()));
            this.setPturl(picItem.getPath());
            this.setPicName(picItem.getName());
        }
        return this;
    }

    /**
     * Builds the parameters of a side from a cart price entry alone.
     */
    public PersonalizationParams transform(String ptSide, String spuCode, PersonalizationPriceItem priceItem) {
        // Used on its own, this fills no picture, word or font fields.
        this.setPtmode(getPtModeByPtSide(ptSide));
        this.setMaterialNumber(spuCode);
        this.setPtside(ptSide);
        this.setPrice(String.valueOf(priceItem.getPrice()));
        this.setPriceID(priceItem.getPriceName());
        this.setPtcode(String.valueOf(priceItem.getCode()));
        return this;
    }

    /**
     * ptSide must be non-null, since equals is called on it; only an exact "C" yields mode 2.
     */
    private int getPtModeByPtSide(String ptSide) {
        return ptSide.equals(PersonalizationParamsList.TYPE_C) ? 2 : 1;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty and non-numeric text alike, so
     * every such case logs and falls back to the mode derived from the side.
     */
    private int stringPtMode2Int(String modeStr, String ptSide) {
        try {
            return Integer.parseInt(modeStr);
        } catch (NumberFormatException e) {
            Logger.error("PersonalizationParams", "stringPtMode2Int", e);
            return getPtModeByPtSide(ptSide);
        }
    }


    /**
     * Any unparsable type, including null, is logged and becomes 1.
     */
    private int stringPtType2Int(String ptTypeStr) {
        try {
            return Integer.parseInt(ptTypeStr);
        } catch (NumberFormatException e) {
            Logger.error("PersonalizationParams", "stringPtType2Int", e);
            return 1;
        }
    }


    public PersonalizationParams getPersonalizationParams() {
        return personalizationParams;
    }

    public void setPersonalizationParams(PersonalizationParams personalizationParams) {
        this.personalizationParams = personalizationParams;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceID() {
        return priceID;
    }

    public void setPriceID(String priceID) {
        this.priceID = priceID;
    }

    public int getPtmode() {
        return ptmode;
    }

    public void setPtmode(int ptmode) {
        this.ptmode = ptmode;
    }

    public String getPtside() {
        return ptside;
    }

    public void setPtside(String ptside) {
        this.ptside = ptside;
    }

    public int getPttype() {
        return pttype;
    }

    public void setPttype(int pttype) {
        this.pttype = pttype;
    }

    public String getPtpicCode() {
        return ptpicCode;
    }

    public void setPtpicCode(String ptpicCode) {
        this.ptpicCode = ptpicCode;
    }

    public String getPturl() {
        return pturl;
    }

    public void setPturl(String pturl) {
        this.pturl = pturl;
    }

    public String getSpurl() {
        return spurl;
    }

    public void setSpurl(String spurl) {
        this.spurl = spurl;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getPtcode() {
        return ptcode;
    }

    public void setPtcode(String ptcode) {
        this.ptcode = ptcode;
    }

    public String getPtword() {
        return ptword;
    }

    public void setPtword(String ptword) {
        this.ptword = ptword;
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

    @Override
    public String toString() {
        return "PersonalizationParams{" +
                "personalizationParams=" + personalizationParams +
                ", price='" + price + '\'' +
                ", priceID='" + priceID + '\'' +
                ", ptmode=" + ptmode +
                ", ptside='" + ptside + '\'' +
                ", pttype=" + pttype +
                ", ptpicCode='" + ptpicCode + '\'' +
                ", pturl='" + pturl + '\'' +
                ", spurl='" + spurl + '\'' +
                ", picName='" + picName + '\'' +
                ", materialNumber='" + materialNumber + '\'' +
                ", ptcode='" + ptcode + '\'' +
                ", ptword='" + ptword + '\'' +
                ", fontId='" + fontId + '\'' +
                ", fontName='" + fontName + '\'' +
                ", ttfUrl='" + ttfUrl + '\'' +
                '}';
    }
}
