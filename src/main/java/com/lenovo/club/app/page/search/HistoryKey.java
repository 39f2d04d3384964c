package com.lenovo.club.app.page.search;

import com.lenovo.club.search.MallHotKey;

import java.io.Serializable;

/**
 * A keyword picked from the hot or history lists: its text (key), how it was picked (keyType),
 * and the hot key entry it came from, if any (obj).
 */
public class HistoryKey implements Serializable {

    private String key;
    private String keyType;
    private Object obj;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /** The hot key entry the keyword came from; null when it was typed or from plain history. */
    public MallHotKey getHotKey() {
        return obj instanceof MallHotKey ? (MallHotKey) obj : null;
    }
}
