package com.lenovo.club.app.page.mallweb.bean;

/**
 * Title set by the page for the header: title, subtitle and an image.
 */
public class NaviTitle {
    private String title;
    private String subTitle;
    private String imgUrl;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
