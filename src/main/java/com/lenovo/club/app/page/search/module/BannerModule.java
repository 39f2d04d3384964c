package com.lenovo.club.app.page.search.module;

/**
 * Data of the banner module of the search results: its picture and where a tap leads.
 */
public class BannerModule {

    private String image;
    private String redirectUrl;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
