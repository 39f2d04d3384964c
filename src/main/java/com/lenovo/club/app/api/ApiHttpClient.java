/*
 * Static front end for app API calls: each request method turns a relative path into a full URL,
 * adds common headers to the caller's map, logs the call and hands it to one shared
 * MyAsyncHttpClient, which runs it in the background and reports through the IResponseHandler. The
 * client field is set only by initAsyncHttpClient, so that must run before any request; the cookie
 * header is added only after getCookie has loaded a non-empty value.
 */
package com.lenovo.club.app.api;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.util.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ApiHttpClient {

    public static final String HOST = "service.example";

    public static MyAsyncHttpClient client;

    private static String appCookie;

    private static String API_URL = "https://service.example/%s";

    public static void initAsyncHttpClient() {
        client = new MyAsyncHttpClient();
    }

    /**
     * get请求
     *
     * @param url
     * @param headers
     * @param handler
     */
    public static void get(String url, Map<String, String> headers, IResponseHandler handler) {
        // headers must be non-null, because addHeader writes into it, and the caller's map is
        // changed in place.
        addHeader(headers);
        client.get(getAbsoluteApiUrl(url), headers, handler);
        Logger.debug("GET " + getAbsoluteApiUrl(url));
    }

    /**
     * 带参数的get请求
     *
     * @param url
     * @param headers
     * @param params
     * @param handler
     */
    public static void get(String url, Map<String, String> headers, Map<String, String> params, IResponseHandler handler) {
        addHeader(headers);
        String getUrl = null;
        try {
            // Combines params with the absolute URL; if encoding fails, the handler is told at
            // once with a null response.
            getUrl = StringUtils.getParameterUrl(params, getAbsoluteApiUrl(url));

        } catch (UnsupportedEncodingException e) {
            handler.sendFailureMessage(null, e);
        }
        client.get(getUrl, headers, handler);
        Logger.debug("GET " + getAbsoluteApiUrl(url) + "&" + params);
    }

    public static String getAbsoluteApiUrl(String url) {
        if (!(url.startsWith("http:") || url.startsWith("https:"))) {
            url = String.format(API_URL, url);
        }
        return url;
    }

    public static void post(String url, Map<String, String> headers, IResponseHandler handler) {
        addHeader(headers);
        client.post(getAbsoluteApiUrl(url), headers, null, handler);
        Logger.debug("POST " + getAbsoluteApiUrl(url));
    }

    public static void post(String url, Map<String, String> headers, Map<String, String> params, IResponseHandler handler) {
        addHeader(headers);
        client.post(getAbsoluteApiUrl(url), headers, params, handler);
        Logger.debug("POST " + getAbsoluteApiUrl(url) + "&" + params);
    }

    /**
     * 上传文件
     *
     * @param url
     * @param headers
     * @param params
     * @param files
     * @param handler
     */
    public static void upload(String url, Map<String, String> headers, Map<String, String> params, Map<String, File> files, IResponseHandler handler) {
        addHeader(headers);
        client.upload(getAbsoluteApiUrl(url), headers, params, files, handler);
        Logger.debug("POST " + getAbsoluteApiUrl(url) + "&" + params);
    }

    private static void addHeader(Map<String, String> headers){
        headers.put("User-Agent", ApiClientHelper.getUserAgent(AppContext.getInstance()));
        headers.put("http.protocol.allow-circular-redirects", String.valueOf(true));
        // appCookie is set only by getCookie, so until that has loaded a value no Cookie header is
        // sent.
        if (!StringUtils.isEmpty(appCookie)) {
            headers.put("Cookie", appCookie);
        }
    }

    /**
     * Reads the cookie property only while the cached value is null or empty; after a non-empty
     * read the cached value is returned, so later changes to the property are not picked up.
     */
    public static String getCookie(AppContext appContext) {
        if (appCookie == null || appCookie.length() == 0) {
            appCookie = appContext.getProperty("cookie");
        }
        return appCookie;
    }
}
