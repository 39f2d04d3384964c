/*
 * Pairs the inherited FuncBean call names with a FavoriteParams object as its params payload.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class FavoriteGoods extends FuncBean {
    private FavoriteParams params;

    public FavoriteParams getParams() {
        return params;
    }

    public void setParams(FavoriteParams params) {
        this.params = params;
    }
}
