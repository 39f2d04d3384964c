package com.lenovo.club.app.push.model;

import java.io.Serializable;

/**
 * A push message: read from the push payload's JSON, or built by the push handlers to route a tap
 * through MainActivity (which reads type and extInfo from the Bundle it is put in).
 */
public class PushContent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String title;
    private String content;
    private long time;
    private long contact_uid;
    private ExtInfo extInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public long getContact_uid() {
        return contact_uid;
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * The target of a push: params holds a numeric id (an article), extParams a text one (a url,
     * an order code, a search keyword).
     */
    public class ExtInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private long params;
        private String extParams;

        public long getParams() {
            return params;
        }

        public void setParams(long params) {
            this.params = params;
        }

        public String getExtParams() {
            return extParams;
        }

        public void setExtParams(String extParams) {
            this.extParams = extParams;
        }
    }
}
