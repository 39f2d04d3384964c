/*
 * Pairs the inherited FuncBean call names with a CustomizeParams object as its params payload.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class CustomizeBean extends FuncBean {
    private CustomizeParams params;

    public CustomizeParams getParams() {
        return params;
    }

    public void setParams(CustomizeParams params) {
        this.params = params;
    }
}
