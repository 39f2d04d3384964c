/*
 * Holds a FuncBean call whose params carry one string, copyText.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class CopyTextBean extends FuncBean {
    private CopyTextBeanParams params;

    public CopyTextBeanParams getParams() {
        return params;
    }

    public void setParams(CopyTextBeanParams params) {
        this.params = params;
    }

    /**
     * copyText is stored and returned as given, with no trimming or checks, and is null until set.
     */
    public static class CopyTextBeanParams {
        private String copyText;

        public String getCopyText() {
            return copyText;
        }

        public void setCopyText(String copyText) {
            this.copyText = copyText;
        }
    }
}
