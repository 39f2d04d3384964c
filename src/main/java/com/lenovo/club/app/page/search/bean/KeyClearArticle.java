/*
 * Holds one mutable boolean flag, false until set and read back through isClear.
 */
package com.lenovo.club.app.page.search.bean;

public class KeyClearArticle {

    private boolean clear;

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }
}
