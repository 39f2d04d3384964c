/*
 * Carries a HeadBean as its params payload on top of the inherited FuncBean fields, with no
 * toString override.
 */
package com.lenovo.club.app.page.mallweb.bean;

//导航栏数据结构
public class NaviInfoBean extends FuncBean {
    private HeadBean params;

    public HeadBean getParams() {
        return params;
    }
    public void setParams(HeadBean params) {
        this.params = params;
    }
}
