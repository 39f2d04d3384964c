/*
 * Carries the inherited FuncBean call names plus an AppShareImageParams object as params.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class AppShareImageBean extends FuncBean {

    private AppShareImageParams params;

    public AppShareImageParams getParams() {
        return params;
    }

    public void setParams(AppShareImageParams params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Prints only params; the inherited names are left out.
        return "AppShareImageBean{" +
                "params=" + params +
                '}';
    }
}
