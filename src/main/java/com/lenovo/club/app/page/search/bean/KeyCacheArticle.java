package com.lenovo.club.app.page.search.bean;

/**
 * Posted with a search on the post tab: the user tab keeps the keyword and searches it when shown.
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
