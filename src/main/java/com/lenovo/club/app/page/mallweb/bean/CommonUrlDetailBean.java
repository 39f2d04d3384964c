/*
 * Holds a list of CommonUrlChildBean entries in commonUrlDetail. The setter keeps the list
 * reference it is given, and the field is null until set.
 */
package com.lenovo.club.app.page.mallweb.bean;

import java.util.List;

public class CommonUrlDetailBean {

    private List<CommonUrlChildBean> commonUrlDetail;

    public List<CommonUrlChildBean> getCommonUrlDetail() {
        return commonUrlDetail;
    }

    public void setCommonUrlDetail(List<CommonUrlChildBean> commonUrlDetail) {
        this.commonUrlDetail = commonUrlDetail;
    }
}
