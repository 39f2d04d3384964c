package com.lenovo.club.app.page.mall.order;

/**
 * EventBus event: a word picked from the order search history, to search for.
 */
public class HistoryOrderKey {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
