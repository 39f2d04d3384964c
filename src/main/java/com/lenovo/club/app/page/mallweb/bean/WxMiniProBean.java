/*
 * Carries the mini program call's two arguments, an app id and a path, inside a nested params
 * object.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: open the WeChat mini program params.appid at params.path.
 */
public class WxMiniProBean extends FuncBean {
    private WxMiniProParams params;

    public WxMiniProParams getParams() {
        return params;
    }

    public void setParams(WxMiniProParams params) {
        this.params = params;
    }

    public static class WxMiniProParams {
        /**
         * Both values are stored as received, and each stays null until its setter runs.
         */
        private String appid;
        private String path;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
