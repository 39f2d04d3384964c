/*
 * Adds a ToPKParams payload to the FuncBean fields, stored in one field with a getter and setter.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class ToAppPKBean extends FuncBean {

        private ToPKParams params;
        public ToPKParams getParams() {
                return params;
        }
        public void setParams(ToPKParams params) {
                this.params = params;
        }

        @Override
        public String toString() {
                return "ToAppPKBean{" +
                        "params=" + params +
                        '}';
        }
}
