/*
 * Carries the tab switch call's argument in a nested params object.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: switch the main tab to params.index.
 */
public class AppTabbarBean extends FuncBean {
    private TabbarParams params;

    public TabbarParams getParams() {
        return params;
    }

    public void setParams(TabbarParams params) {
        this.params = params;
    }

    public static class TabbarParams {
        /**
         * The index is kept as text; turning it into a tab position is up to the reader.
         */
        private String index;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}
