/*
 * Carries the open-page call's single argument, the page path, inside a nested params object.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: open the app page that params.path names.
 */
public class NativePageBean extends FuncBean {
    private NativePageParams params;

    public NativePageParams getParams() {
        return params;
    }

    public void setParams(NativePageParams params) {
        this.params = params;
    }

    public static class NativePageParams {
        /**
         * The path is stored as received and is null until its setter runs.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
