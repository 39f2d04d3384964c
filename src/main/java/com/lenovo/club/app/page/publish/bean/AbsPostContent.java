package com.lenovo.club.app.page.publish.bean;

/**
 * One block of a post being written; its type tells text (1) from picture (2).
 */
public abstract class AbsPostContent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
