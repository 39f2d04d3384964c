package com.lenovo.club.app.page.mallweb.bean;

/**
 * One tab of the page header's top tab bar: its name, code and the action run on a click.
 */
public class NaviTypeTopTab {
    private String name;
    private String code;
    private String action;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
