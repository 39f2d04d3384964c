/*
 * Adds a ToAppLiveParams payload to the FuncBean fields; the room details themselves live in that
 * payload object.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class ToAppLiveBean extends FuncBean {

    private ToAppLiveParams params;
    public ToAppLiveParams getParams() {
        return params;
    }
    public void setParams(ToAppLiveParams params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "ToAppLiveBean{" +
                "params=" + params +
                '}';
    }
}
