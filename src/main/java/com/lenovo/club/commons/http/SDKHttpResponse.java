/*
 * A mutable holder filled through its setters. Unset fields stay 0 or null, and the header map is
 * stored as given rather than copied.
 */
package com.lenovo.club.commons.http;

import java.util.Map;

/**
 * One HTTP reply: status code and line, headers and body text.
 */
public class SDKHttpResponse {

    /**
     * C2CService reads only the body of a reply.
     */
    private int code;
    private String statusLine;
    private Map<String, String> headers;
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

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Prints the whole body and every header, so a large reply gives a large string; unset
        // fields show as null.
        return "SDKHttpResponse{" +
                "code=" + code +
                ", statusLine='" + statusLine + '\'' +
                ", headers=" + headers +
                ", body='" + body + '\'' +
                '}';
    }
}
