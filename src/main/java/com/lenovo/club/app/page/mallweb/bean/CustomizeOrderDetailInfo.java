package com.lenovo.club.app.page.mallweb.bean;

import java.io.Serializable;

/**
 * Passed to the order detail page after a customization: whether it must refresh.
 */
public class CustomizeOrderDetailInfo implements Serializable {
    private boolean isNeedRefresh;

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }
}
