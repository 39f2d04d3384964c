/*
 * Holds an image id with a string of extra item data; both are fixed at construction because only
 * getters are exposed.
 */
package com.lenovo.club.app.bean;

public class ArticleImageDesc {
    private String imgId;
    private String extendJsonItem;

    public String getImgId() {
        return imgId;
    }

    public String getExtendJsonItem() {
        return extendJsonItem;
    }

    public ArticleImageDesc(String imgId, String extendJsonItem) {
        this.imgId = imgId;
        this.extendJsonItem = extendJsonItem;
    }
}
