/*
 * Holds ten string settings for a page: banner background, introduction text and color, share
 * message, picture, title and URL, and title text, background and color. formatTOObject fills them
 * from one JSON node. Every value, colors and URLs included, is kept as the raw string; nothing
 * here parses or validates them. toString prints all ten fields, so it is the quickest way to
 * inspect a parsed config.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class WantoBuyConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each field maps to the JSON key of exactly the same lower-case spelling in formatTOObject.
     */
    private String bannerbg;
    private String introduction;
    private String introductioncolor;
    private String sharemessage;
    private String sharepic;
    private String sharetitle;
    private String shareurl;
    private String title;
    private String titlebg;
    private String titlecolor;

    public String getBannerbg() {
        return bannerbg;
    }

    public void setBannerbg(String bannerbg) {
        this.bannerbg = bannerbg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroductioncolor() {
        return introductioncolor;
    }

    public void setIntroductioncolor(String introductioncolor) {
        this.introductioncolor = introductioncolor;
    }

    public String getSharemessage() {
        return sharemessage;
    }

    public void setSharemessage(String sharemessage) {
        this.sharemessage = sharemessage;
    }

    public String getSharepic() {
        return sharepic;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlebg() {
        return titlebg;
    }

    public void setTitlebg(String titlebg) {
        this.titlebg = titlebg;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public void setTitlecolor(String titlecolor) {
        this.titlecolor = titlecolor;
    }

    /**
     * Throws E_JSON_NULL for a null node rather than returning null. There is no status check, so
     * pass the config object itself, not the reply envelope. How keys absent from the node come
     * out depends on JsonWrapper.getString.
     */
    public static WantoBuyConfig formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        WantoBuyConfig bean = new WantoBuyConfig();
        // Each key is copied by an explicit setter call, so a new field needs its own line here
        // and its own entry in toString; nothing is mapped by reflection.
        bean.setBannerbg(jw.getString("bannerbg"));
        bean.setIntroduction(jw.getString("introduction"));
        bean.setIntroductioncolor(jw.getString("introductioncolor"));
        bean.setSharemessage(jw.getString("sharemessage"));
        bean.setSharepic(jw.getString("sharepic"));
        bean.setSharetitle(jw.getString("sharetitle"));
        bean.setShareurl(jw.getString("shareurl"));
        bean.setTitle(jw.getString("title"));
        bean.setTitlebg(jw.getString("titlebg"));
        bean.setTitlecolor(jw.getString("titlecolor"));
        return bean;
    }

    @Override
    public String toString() {
        return "WantoBuyConfig{"
                + "bannerbg=" + bannerbg
                + ", introduction=" + introduction
                + ", introductioncolor=" + introductioncolor
                + ", sharemessage=" + sharemessage
                + ", sharepic=" + sharepic
                + ", sharetitle=" + sharetitle
                + ", shareurl=" + shareurl
                + ", title=" + title
                + ", titlebg=" + titlebg
                + ", titlecolor=" + titlecolor
                + '}';
    }
}
