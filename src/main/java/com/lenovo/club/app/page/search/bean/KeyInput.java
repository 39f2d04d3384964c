package com.lenovo.club.app.page.search.bean;

/**
 * A keyword picked from the hot/history list, to be put in the search box and searched.
 */
public class KeyInput {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
