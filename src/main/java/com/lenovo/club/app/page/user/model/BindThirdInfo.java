package com.lenovo.club.app.page.user.model;

import java.io.Serializable;

/**
 * A third-party account bound to the user's account: its kind (e.g. "qqsns", "sina") and its id
 * there.
 */
public class BindThirdInfo implements Serializable {

    private String type;
    private String tid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
