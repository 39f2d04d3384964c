/*
 * Holds a FuncBean call whose params carry a target url and a back-page flag.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class AppLoginBean extends FuncBean {
    private AppLoginBeanParams params;

    public AppLoginBeanParams getParams() {
        return params;
    }

    public void setParams(AppLoginBeanParams params) {
        this.params = params;
    }

    /**
     * Both values are stored as given; isBackPage reads false and url reads null until they are
     * set.
     */
    public static class AppLoginBeanParams {
        private boolean isBackPage;

        private String url;

        public boolean isBackPage() {
            return isBackPage;
        }

        public void setBackPage(boolean backPage) {
            isBackPage = backPage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
