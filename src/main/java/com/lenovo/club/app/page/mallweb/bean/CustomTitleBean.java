/*
 * Pairs the inherited FuncBean call names with a NaviTitle as its params payload.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class CustomTitleBean extends FuncBean{
    private NaviTitle params;

    public NaviTitle getParams() {
        return params;
    }

    public void setParams(NaviTitle params) {
        this.params = params;
    }
}
