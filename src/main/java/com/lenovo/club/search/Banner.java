/*
 * Builds Banner beans from two sources. formatTOObject reads all thirteen fields from a JSON node,
 * and the two idx2Banner overloads copy fields from IdxBanner objects, either one at a time or as
 * a whole list. Each path creates a new bean and fills it only through the setters. A field added
 * here must therefore be wired into the JSON reader, the copiers and toString by hand.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.lenovo.club.banners.IdxBanner;

import org.codehaus.jackson.map.JsonNode;

/**
 * Banner：标题、图片与跳转地址
 */
public class Banner implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and type are primitives, so a new bean starts with 0 for them and false for login, while
     * every string field starts as null.
     */
    private long id;
    private int type;
    private String title;
    private String subTitle;
    private String desc;
    private String url;
    private String pic;
    private String img;
    private String flag;
    private String flags;
    private String fontColor;
    private String tag;
    private boolean login;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    /**
     * A null node throws a MatrixException built from E_JSON_NULL. Otherwise every key is read
     * from the node: strings for the text fields, an int for type, a long for id and a boolean for
     * login.
     */
    public static Banner formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Banner bean = new Banner();
        bean.setId(jw.getLong("id"));
        bean.setType(jw.getInt("type"));
        bean.setTitle(jw.getString("title"));
        bean.setSubTitle(jw.getString("subTitle"));
        bean.setDesc(jw.getString("desc"));
        bean.setUrl(jw.getString("url"));
        bean.setPic(jw.getString("pic"));
        bean.setImg(jw.getString("img"));
        bean.setFlag(jw.getString("flag"));
        bean.setFlags(jw.getString("flags"));
        bean.setFontColor(jw.getString("fontColor"));
        bean.setTag(jw.getString("tag"));
        bean.setLogin(jw.getBoolean("login"));
        return bean;
    }

    /**
     * The same button as a Banner, for the jump helpers.
     */
    public static Banner idx2Banner(IdxBanner idxBanner) {
        // A null source maps to null, not to an empty Banner.
        if (idxBanner == null) {
            return null;
        }
        Banner banner = new Banner();
        banner.setId(idxBanner.getId());
        banner.setType(idxBanner.getType());
        banner.setTitle(idxBanner.getTitle());
        banner.setSubTitle(idxBanner.getSubTitle());
        banner.setDesc(idxBanner.getDesc());
        banner.setUrl(idxBanner.getUrl());
        banner.setPic(idxBanner.getPic());
        banner.setImg(idxBanner.getImg());
        banner.setFlag(idxBanner.getFlag());
        banner.setFlags(idxBanner.getFlags());
        banner.setFontColor(idxBanner.getFontColor());
        return banner;
    }

    /**
     * Always returns a new list. A null input gives an empty list, and each element is converted
     * in order, so three IdxBanners give three Banners at the same positions.
     */
    public static List<Banner> idx2Banner(List<IdxBanner> idxBanners) {
        List<Banner> banners = new ArrayList<Banner>();
        if (idxBanners != null) {
            for (IdxBanner idxBanner : idxBanners) {
                // A null element becomes a null entry, because the single-item overload returns
                // null for it, so code that walks the result must allow for that.
                banners.add(idx2Banner(idxBanner));
            }
        }
        return banners;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls shown as the text null, for logging.
        return "Banner{"
                + "id=" + id
                + ", type=" + type
                + ", title=" + title
                + ", subTitle=" + subTitle
                + ", desc=" + desc
                + ", url=" + url
                + ", pic=" + pic
                + ", img=" + img
                + ", flag=" + flag
                + ", flags=" + flags
                + ", fontColor=" + fontColor
                + ", tag=" + tag
                + ", login=" + login
                + '}';
    }
}
