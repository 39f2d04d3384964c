/*
 * Pairs the inherited FuncBean fields with a ScrollToIndexParams payload, which is set and read as
 * one object through its accessors.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class ScrollToIndexBean extends FuncBean {

    private ScrollToIndexParams params;
    public ScrollToIndexParams getParams() {
        return params;
    }
    public void setParams(ScrollToIndexParams params) {
        this.params = params;
    }

}
