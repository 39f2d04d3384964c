/*
 * Wraps a single CommonUrlDetailBean under commonUrl. It does not extend FuncBean, so it carries
 * no call names.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class CommonUrlBean {
    private CommonUrlDetailBean commonUrl;

    public CommonUrlDetailBean getCommonUrl() {
        return commonUrl;
    }

    public void setCommonUrl(CommonUrlDetailBean commonUrl) {
        this.commonUrl = commonUrl;
    }
}
