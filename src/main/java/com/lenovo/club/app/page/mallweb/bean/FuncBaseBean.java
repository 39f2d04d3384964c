/*
 * Holds a JS function name, an event name and a FuncWithEventName params object. It stands alone
 * and is not a FuncBean subclass, though it has the same two name fields.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class FuncBaseBean {

    /**
     * js方法名
     */
    private String jsFuncName;

    /**
     * app和js互调方法名
     */
    private String eventName;

    /**
     * js方法内部传递参数
     */
    private FuncWithEventName params;

    public String getJsFuncName() {
        return jsFuncName;
    }

    public void setJsFuncName(String jsFuncName) {
        this.jsFuncName = jsFuncName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public FuncWithEventName getParams() {
        return params;
    }

    public void setParams(FuncWithEventName params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // The names are shown in single quotes. params has no toString of its own, so it prints in
        // Object's default class-name-and-hash form, or as null when unset.
        return "FuncBaseBean{" +
                "jsFuncName='" + jsFuncName + '\'' +
                ", eventName='" + eventName + '\'' +
                ", params=" + params +
                '}';
    }
}
