/*
 * A plain mutable holder of one HTTP reply: code is 0 and the strings are null until they are set.
 */
package com.lenovo.club.app.api;

/**
 * 一次HTTP请求的应答：状态码、状态行与应答内容
 */
public class SDKHttpMyResponse {
    private int code;
    private String statusLine;
    private String body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public void setStatusLine(String statusLine) {
        this.statusLine = statusLine;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Includes the whole body, neither shortened nor escaped.
        return "SDKHttpMyResponse{code=" + code + ", statusLine='" + statusLine + "', body='" + body + "'}";
    }
}
