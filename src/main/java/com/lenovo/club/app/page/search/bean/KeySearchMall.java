/*
 * Serializable holder for an untyped payload plus two strings, keyType and source, with plain
 * accessors and a toString that prints all three.
 */
package com.lenovo.club.app.page.search.bean;

import java.io.Serializable;

public class KeySearchMall implements Serializable {

    /**
     * Typed as Object, so any payload fits; for Java serialization of this holder to succeed, the
     * payload must be serializable too.
     */
    private Object obj;
    private String keyType;
    private String source;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // obj is printed through its own toString, or as "null" when unset; both strings appear in
        // single quotes.
        return "KeySearchMall{" + "obj=" + obj + ", keyType='" + keyType + '\'' + ", source='" + source + '\''
                + '}';
    }
}
