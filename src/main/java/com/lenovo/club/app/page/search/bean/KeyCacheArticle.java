package com.lenovo.club.app.page.search.bean;

/**
 * Keyword typed while another tab showed; the article tab searches it when shown.
 */
public class KeyCacheArticle {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
