/*
 * Carries the mini program call's single argument, the path, inside a nested params object.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: open a WeChat mini program at params.path.
 */
public class WakeUpMicroBean extends FuncBean {
    private WakeUpMicroParams params;

    public WakeUpMicroParams getParams() {
        return params;
    }

    public void setParams(WakeUpMicroParams params) {
        this.params = params;
    }

    public static class WakeUpMicroParams {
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
