/*
 * Holds one news entry and builds it from a JSON node that is already the entry itself, not a
 * status-wrapped reply, so unlike the reply parsers it checks no status. formatTOObject reads the
 * text fields with getString and takes the id from the key "newsId". It reads the three timestamps
 * as longs and turns them into Date objects. The getters and setters are plain, and toString lists
 * every field.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class NewsText implements Serializable {

    /**
     * Pins the serialization version, so Java serialization does not derive one from the shape of
     * the class.
     */
    private static final long serialVersionUID = 3648047497348700834L;

    private String newsContent;
    private String newsAuthor;
    private String imageUrl;
    /**
     * The three Date fields come from numeric JSON values taken as milliseconds since the epoch,
     * as java.util.Date(long) reads them; for example, 86400000 becomes one day after the epoch.
     */
    private Date newsReleasedate;
    private String newsTitle;
    private Date newsUpdatedate;
    /**
     * Filled from the JSON key "newsId", not "id".
     */
    private long id;
    /**
     * newsIsfirst and newsValidflag are kept as the raw strings from the JSON, with no conversion
     * to boolean.
     */
    private String newsIsfirst;
    private String newsValidflag;
    private String detailUrl;
    private Date newsCreatedate;
    private String newsVicetitle;

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public void setNewsAuthor(String newsAuthor) {
        this.newsAuthor = newsAuthor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getNewsReleasedate() {
        return newsReleasedate;
    }

    public void setNewsReleasedate(Date newsReleasedate) {
        this.newsReleasedate = newsReleasedate;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public Date getNewsUpdatedate() {
        return newsUpdatedate;
    }

    public void setNewsUpdatedate(Date newsUpdatedate) {
        this.newsUpdatedate = newsUpdatedate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNewsIsfirst() {
        return newsIsfirst;
    }

    public void setNewsIsfirst(String newsIsfirst) {
        this.newsIsfirst = newsIsfirst;
    }

    public String getNewsValidflag() {
        return newsValidflag;
    }

    public void setNewsValidflag(String newsValidflag) {
        this.newsValidflag = newsValidflag;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Date getNewsCreatedate() {
        return newsCreatedate;
    }

    public void setNewsCreatedate(Date newsCreatedate) {
        this.newsCreatedate = newsCreatedate;
    }

    public String getNewsVicetitle() {
        return newsVicetitle;
    }

    public void setNewsVicetitle(String newsVicetitle) {
        this.newsVicetitle = newsVicetitle;
    }

    public static NewsText formatTOObject(JsonNode newsNode)
            throws MatrixException {

        // Only a null node is rejected. A node missing some keys still produces an object, holding
        // whatever JsonWrapper returns for each absent key.
        if (newsNode == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jw = new JsonWrapper(newsNode);

        NewsText newsText = new NewsText();

        newsText.setId(jw.getLong("newsId"));
        newsText.setNewsContent(jw.getString("newsContent"));
        newsText.setNewsAuthor(jw.getString("newsAuthor"));
        newsText.setImageUrl(jw.getString("imageUrl"));
        // A new Date is made for each timestamp, so the three Date fields never share an instance.
        newsText.setNewsReleasedate(new Date(jw.getLong("newsReleasedate")));
        newsText.setNewsTitle(jw.getString("newsTitle"));
        newsText.setDetailUrl(jw.getString("detailUrl"));
        newsText.setNewsCreatedate(new Date(jw.getLong("newsCreatedate")));
        newsText.setNewsIsfirst(jw.getString("newsIsfirst"));
        newsText.setNewsVicetitle(jw.getString("newsVicetitle"));
        newsText.setNewsValidflag(jw.getString("newsValidflag"));
        newsText.setNewsUpdatedate(new Date(jw.getLong("newsUpdatedate")));

        return newsText;

    }

    @Override
    public String toString() {
        return "[newsContent=" + newsContent + ", newsAuthor=" + newsAuthor
                + ", imageUrl=" + imageUrl + ", newsReleasedate="
                + newsReleasedate + ", newsTitle=" + newsTitle
                + ", newsUpdatedate=" + newsUpdatedate + ", id=" + id
                + ", newsIsfirst=" + newsIsfirst + ", newsValidflag="
                + newsValidflag + ", detailUrl=" + detailUrl
                + ", newsCreatedate=" + newsCreatedate + ", newsVicetitle="
                + newsVicetitle + "]";
    }



}
