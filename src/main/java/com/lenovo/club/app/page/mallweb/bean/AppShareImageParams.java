package com.lenovo.club.app.page.mallweb.bean;

/**
 * Params of the share-image call: the share type and the image as a Base64 string.
 */
public class AppShareImageParams {
    private String type;
    private String string;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
