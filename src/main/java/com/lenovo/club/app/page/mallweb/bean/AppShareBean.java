/*
 * Extends FuncBean with a ShareBean from the goods service model as its params payload.
 */
package com.lenovo.club.app.page.mallweb.bean;

import com.lenovo.club.app.service.goods.model.ShareBean;

public class AppShareBean extends FuncBean {
    private ShareBean params;

    public ShareBean getParams() {
        return params;
    }

    public void setParams(ShareBean params) {
        this.params = params;
    }
}
