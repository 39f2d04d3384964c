/*
 * Base for the call types here: it stores jsFuncName and eventName, and subclasses such as
 * AppLoginBean add their own typed params field.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class FuncBean {

    private String jsFuncName;

    private String eventName;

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
}
