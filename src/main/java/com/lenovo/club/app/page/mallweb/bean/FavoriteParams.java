package com.lenovo.club.app.page.mallweb.bean;

/**
 * Params of the favourite call: flags 1 marks the goods as a favourite.
 */
public class FavoriteParams {
    private int flags;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
