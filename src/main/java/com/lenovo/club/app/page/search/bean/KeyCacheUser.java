package com.lenovo.club.app.page.search.bean;

/**
 * Keyword typed while another tab showed; the user tab searches it when shown.
 */
public class KeyCacheUser {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
