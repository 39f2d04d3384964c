/*
 * Holds the method, URI, headers and params of a request for debug logging, and formats each part
 * as an indented text block between arrow markers. Every setter stores its value only while
 * SDKLogger.isDebug is true. With debug off the fields stay null and the format methods return
 * empty strings.
 */
package com.lenovo.club.commons.http;

import com.lenovo.club.commons.SDKLogger;

import java.util.Map;

/**
 * 网络请求Trace
 */
public class HttpTrace {
    private String method;
    private String uri;
    private Map<String,String> headers;
    private Map<String,String> params;


    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        // The flag is checked at each call, so a value set while debug is off is dropped, not
        // stored for later.
        if(SDKLogger.isDebug) {
            this.method = method;
        }
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        if(SDKLogger.isDebug) {
            this.uri = uri;
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        if(SDKLogger.isDebug) {
            this.headers = headers;
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        if(SDKLogger.isDebug) {
            this.params = params;
        }
    }

    /**
     * Returns "" when no headers were recorded; otherwise prints one indented key:value line per
     * header, leaving out secret and iv.
     */
    public String formatHeader() {
        if(headers == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("    -->Header\n");
        for (String key : headers.keySet()) {
            if(!key.equals("secret") && !key.equals("iv")){
                sb.append("       ").append(key).append(":")
                        .append(headers.get(key)).append("\n");
            }
        }
        sb.append("    <--Header\n");
        return sb.toString();
    }

    /**
     * Same layout as formatHeader, but every param is printed, including any secret or iv key.
     */
    public String formatParams() {
        if(params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("    -->Params\n");
        for (String key : params.keySet()) {
            sb.append("       ").append(key).append(":")
                    .append(params.get(key)).append("\n");
        }
        sb.append("    <--Params\n");
        return sb.toString();
    }
    /**
     * A null response gives ""; otherwise the response's toString is placed between the Response
     * markers.
     */
    public String formatResult(SDKHttpResponse httpResponse) {
        if(httpResponse == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("    -->Response\n");
        sb.append("       ").append(httpResponse.toString()+ "    <--Response\n");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "HttpTrace{" +
                "method='" + method + '\'' +
                ", uri='" + uri + '\'' +
                ", headers=" + headers +
                ", params=" + params +
                '}';
    }
}
