/*
 * Serializable record of one product customization. It holds price identifiers, the mode, side and
 * type codes, the uploaded and rendered image URLs, the text, the font choice and a nested AI
 * drawing cache. All fields are reached through plain getters and setters. Only toString has
 * logic: it prints just the fields that are not null and then trims the trailing separator.
 */
package com.lenovo.club.app.page.mallweb.bean;

import java.io.Serializable;

/**
 * The nested aiPicCache is itself Serializable, so a whole CustomizeInfo can be serialized as long
 * as its cached picture list can be too.
 */
public class CustomizeInfo implements Serializable {
    /**
     * 价格
     */
    private String price;
    /**
     * 计价标识码
     */
    private String priceID;
    /**
     * 定制方式 0:单色丝印 1:彩印 2:激光雕刻 3:激光打标 4:磨砂喷砂 5:热转印 6:贴花 7:数码烫印 8:镭雕 9:金属烤漆 10:喷墨打印
     */
    private String ptmode;
    /**
     * 定制部位 0:正面  1:反面  2:左侧 3:右侧 4:上侧 5:后侧 6:其他
     */
    private String ptside;

    /**
     * 定制类型 0:图案  1:文字
     */
    private String pttype;
    /**
     * 图片编码
     */
    private String ptpicCode;
    /**
     * 原图url
     */
    private String pturl;
    /**
     * 图片上传后的url
     */
    private String spurl;
    /**
     * 图片名称（链接中的最后的名字）
     */
    private String picName;
    /**
     * 定制回传的唯一标识
     */
    private String ptcode;

    /**
     * 定制后渲染图的url地址
     */
    private String ptEffectPicUrl;

    /**
     * 0:有定制，非0：无定制
     */
    private Integer customize;

    /**
     * 好应系统定制选择完成返回的Picture-preview picUrl
     */
    private String customOriginalUrl;
    /**
     * 好应系统定制选择完成返回的Picture-preview picCutUrl
     */
    private String customCutUrl;
    /**
     * 好应系统定制选择完成返回的Picture-preview picCompositeUrl
     */
    private String customCompositeUrl;

    /**
     * 定制文字内容
     */
    private String ptword;

    /**
     * Holds the AI drawing session state for this customization. It is null when none was
     * attached, and toString then leaves it out.
     */
    private AiPicCache aiPicCache;
    /**
     * 字体编码
     */
    private String fontId;
    /**
     * 字体名
     */
    private String fontName;
    /**
     * 字体下载地址
     */
    private String ttfUrl;

    /**
     * The price is kept as a String and is never parsed here.
     */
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

    /**
     * The mode, side and type codes are Strings such as "0", so callers compare them as text, not
     * as numbers.
     */
    public String getPtmode() {
        return ptmode;
    }

    public void setPtmode(String ptmode) {
        this.ptmode = ptmode;
    }

    public String getPtside() {
        return ptside;
    }

    public void setPtside(String ptside) {
        this.ptside = ptside;
    }

    public String getPttype() {
        return pttype;
    }

    public void setPttype(String pttype) {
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

    public String getPtcode() {
        return ptcode;
    }

    public void setPtcode(String ptcode) {
        this.ptcode = ptcode;
    }

    public String getPtEffectPicUrl() {
        return ptEffectPicUrl;
    }

    public void setPtEffectPicUrl(String ptEffectPicUrl) {
        this.ptEffectPicUrl = ptEffectPicUrl;
    }

    /**
     * customize is a boxed Integer, so null means "not set" and is distinct from 0, which the
     * field comment says means customized. Unboxing a null into an int throws a
     * NullPointerException.
     */
    public Integer getCustomize() {
        return customize;
    }

    public void setCustomize(Integer customize) {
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

    public String getPtword() {
        return ptword;
    }

    public void setPtword(String ptword) {
        this.ptword = ptword;
    }

    public AiPicCache getAiPicCache() {
        return aiPicCache;
    }

    public void setAiPicCache(AiPicCache aiPicCache) {
        this.aiPicCache = aiPicCache;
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
        // Each non-null field is appended as name='value' followed by ", ". customize and
        // aiPicCache are printed without quotes, and aiPicCache uses the AiPicCache toString.
        StringBuilder sb = new StringBuilder();
        sb.append("CustomizeInfo{");
        if (price != null) {
            sb.append("price='").append(price).append("', ");
        }
        if (priceID != null) {
            sb.append("priceID='").append(priceID).append("', ");
        }
        if (ptmode != null) {
            sb.append("ptmode='").append(ptmode).append("', ");
        }
        if (ptside != null) {
            sb.append("ptside='").append(ptside).append("', ");
        }
        if (pttype != null) {
            sb.append("pttype='").append(pttype).append("', ");
        }
        if (ptpicCode != null) {
            sb.append("ptpicCode='").append(ptpicCode).append("', ");
        }
        if (pturl != null) {
            sb.append("pturl='").append(pturl).append("', ");
        }
        if (spurl != null) {
            sb.append("spurl='").append(spurl).append("', ");
        }
        if (picName != null) {
            sb.append("picName='").append(picName).append("', ");
        }
        if (ptcode != null) {
            sb.append("ptcode='").append(ptcode).append("', ");
        }
        if (ptEffectPicUrl != null) {
            sb.append("ptEffectPicUrl='").append(ptEffectPicUrl).append("', ");
        }
        if (customize != null) {
            sb.append("customize=").append(customize).append(", ");
        }
        if (customOriginalUrl != null) {
            sb.append("customOriginalUrl='").append(customOriginalUrl).append("', ");
        }
        if (customCutUrl != null) {
            sb.append("customCutUrl='").append(customCutUrl).append("', ");
        }
        if (customCompositeUrl != null) {
            sb.append("customCompositeUrl='").append(customCompositeUrl).append("', ");
        }
        if (ptword != null) {
            sb.append("ptword='").append(ptword).append("', ");
        }
        if (fontId != null) {
            sb.append("fontId='").append(fontId).append("', ");
        }
        if (fontName != null) {
            sb.append("fontName='").append(fontName).append("', ");
        }
        if (ttfUrl != null) {
            sb.append("ttfUrl='").append(ttfUrl).append("', ");
        }
        // aiPicCache is printed last, even though it is declared before the font fields.
        if (aiPicCache != null) {
            sb.append("aiPicCache=").append(aiPicCache).append(", ");
        }
        // "CustomizeInfo{" is 14 characters long, so any greater length means at least one field
        // was appended, and the trailing ", " is cut. For example, with only price "9" the text is
        // 25 characters, it is trimmed to "CustomizeInfo{price='9'", and "}" is then added. With
        // every field null, the result is "CustomizeInfo{}".
        if (sb.length() > 14) {
            sb.setLength(sb.length() - 2);
        }
        sb.append('}');
        return sb.toString();
    }
}
