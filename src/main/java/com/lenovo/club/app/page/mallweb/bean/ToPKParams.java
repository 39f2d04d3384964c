package com.lenovo.club.app.page.mallweb.bean;

/**
 * Params of the goods comparison call: the goods code to compare.
 */
public class ToPKParams {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
