package com.lenovo.club.app.page.mallweb.bean;

/**
 * Params of the scroll-to-index call: the index, as text.
 */
public class ScrollToIndexParams {
    private String index;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
