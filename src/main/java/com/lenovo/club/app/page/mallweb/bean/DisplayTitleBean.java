package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: show or hide the goods detail header; params.flags is passed on as given.
 */
public class DisplayTitleBean extends FuncBean {
    private DisplayTitleParams params;

    public DisplayTitleParams getParams() {
        return params;
    }

    public void setParams(DisplayTitleParams params) {
        this.params = params;
    }

    public static class DisplayTitleParams {
        private String flags;

        public String getFlags() {
            return flags;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }
    }
}
