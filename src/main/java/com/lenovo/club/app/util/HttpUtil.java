/*
 * Sends blocking HTTP GET, POST or PUT requests over HttpURLConnection and returns the status code
 * with the raw response bytes. request and requestRetryHttp are the entry points. Both hand off to
 * streamRequestUrl, which reports every failure by returning null, and both turn that null into an
 * HttpUtilException. GET params pass through urlencode and buildURL into the query string, while
 * POST and PUT send them as a form body. requestRetryHttp first calls isWap, which reads the
 * active network and the default proxy host, and retries only when that check is false.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.lenovo.club.app.service.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import play.club.clubtag.utils.IOUtil;

public class HttpUtil {
    private final static String UTF_8_ENCODE = "UTF-8";
    private final static String TAG = "HttpUtil";

    private HttpUtil() {
    }

    /**
     * Each constant's name is passed to setRequestMethod on the non-GET path, so every name must
     * be a valid HTTP method.
     */
    public static enum RequestMethod {
        GET, POST, PUT
    }

    public static enum ERRTYPE {
        DIGIT, STRING, STRUCT
    }

    /**
     * 请求服务器
     *
     * @throws HttpUtilException 请求失败时抛出
     */
    public static RequestResult request(Context mContext, RequestMethod method, String str_url, String str_path, String[] params, Map<String, String> header_params_map) throws HttpUtilException {
        // Makes one attempt with no network check. A null from streamRequestUrl covers bad URLs,
        // I/O errors and error statuses that have no body, and all of them surface as the same
        // HTTP_EXCEPTION message. A 4xx or 5xx response that has a body is returned normally, so
        // callers must check status_code.
        RequestResult rr = null;
        Logger.debug(TAG, "accessing server url = " + str_url + str_path);
        Logger.debug(TAG, "accessing server params = " + Arrays.toString(params));
        rr = streamRequestUrl(method, str_url, str_path, params, header_params_map);
        if (rr == null) {
            throw new HttpUtilException("HTTP_EXCEPTION");
        }

        return rr;
    }

    /**
     * 兼容 wap网络；非wap网络下请求异常时重试一次
     *
     * @throws HttpUtilException 请求失败时抛出
     */
    public static RequestResult requestRetryHttp(Context mContext, RequestMethod method, String str_url, String str_path, String[] params, Map<String, String> header_params_map) throws HttpUtilException {
        // On the isWap path there is a single attempt. Otherwise a null result leads to one more
        // call with the same arguments, so at most two requests are made before HTTP_EXCEPTION is
        // thrown.
        RequestResult rr = null;

        if (isWap(mContext)) {
            Logger.debug(TAG, "use wap accessing server url = " + str_url + str_path);
            Logger.debug(TAG, "accessing server params = " + Arrays.toString(params));
            rr = streamRequestUrl(method, str_url, str_path, params, header_params_map);
        } else {
            Logger.debug(TAG, "accessing server url = " + str_url + str_path);
            Logger.debug(TAG, "accessing server params = " + Arrays.toString(params));
            rr = streamRequestUrl(method, str_url, str_path, params, header_params_map);
            // streamRequestUrl never throws; it returns null on any failure, and the request is
            // then tried once more.
            if (rr == null) {
                Logger.debug(TAG, "streamRequest failed, retrying");
                String str_http_url = str_url;
                Logger.debug(TAG, "accessing server url = " + str_http_url + str_path);
                Logger.debug(TAG, "accessing server params = " + Arrays.toString(params));
                rr = streamRequestUrl(method, str_http_url, str_path, params, header_params_map);
            }
        }
        if (rr == null) {
            throw new HttpUtilException("HTTP_EXCEPTION");
        }

        return rr;
    }

    /**
     * 请求Http方式服务器，失败时返回null
     */
    private static RequestResult streamRequestUrl(RequestMethod method, String str_url, String str_path, String[] params, Map<String, String> header_params_map) {
        // Both branches read the whole response into memory in 1024-byte chunks and return rr only
        // after bresult is set. Any non-null result therefore has a body array, which may be
        // empty.
        RequestResult rr = new RequestResult();
        // Only GET puts params in the query string. POST and PUT both take the else branch and are
        // sent with their own method and a form body.
        if (method == RequestMethod.GET) {
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                // buildURL returns null when urlencode rejects an odd-length params array. new
                // URL(null) then throws, and the catch below turns that into a null result.
                String url = buildURL(str_url, str_path, params);
                URL aURL;
                aURL = new URL(url);
                conn = (HttpURLConnection) aURL.openConnection();
                conn.setConnectTimeout(20 * 1000);
                conn.setReadTimeout(20 * 1000);
                if (header_params_map != null && header_params_map.size() > 0) {
                    for (String key : header_params_map.keySet()) {
                        conn.addRequestProperty(key, header_params_map.get(key));
                    }
                }
                conn.connect();
                rr.status_code = conn.getResponseCode();
                // Status 400 and above reads getErrorStream, which can be null. In that case the
                // try returns nothing and the method falls through to return null.
                if (rr.status_code >= 400) {
                    is = conn.getErrorStream();
                } else {
                    is = conn.getInputStream();
                }
                if (is != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] tempBuf = new byte[1024];
                    int read = 0;
                    while ((read = is.read(tempBuf)) != -1) {
                        baos.write(tempBuf, 0, read);
                    }
                    rr.bresult = baos.toByteArray();
                    return rr;
                }
            } catch (Exception e) {
                Logger.debug(TAG, e.toString());
            } finally {
                // Runs on every exit, including the early return, so the stream is closed and the
                // connection released after bresult has been copied.
                IOUtil.closeStream(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        } else {
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                // With null params the URL carries no query string, because the params become the
                // request body instead.
                String url = buildURL(str_url, str_path, null);
                URL aURL = new URL(url);
                conn = (HttpURLConnection) aURL.openConnection();
                if (header_params_map != null && header_params_map.size() > 0) {
                    for (String key : header_params_map.keySet()) {
                        conn.addRequestProperty(key, header_params_map.get(key));
                    }
                }
                conn.setRequestMethod(method.name());
                // Connect and read each time out after 20,000 ms. The GET path uses the same timeouts.
                conn.setConnectTimeout(20 * 1000);
                conn.setReadTimeout(20 * 1000);
                // setDoOutput allows getOutputStream, which is needed to write the form body
                // before the response code is read.
                conn.setDoOutput(true);
                StringBuffer str_params = new StringBuffer();
                // Params are flat key/value pairs. An odd length returns null before any byte is
                // sent, a pair with a null key or value is skipped, and only values are
                // URL-encoded. Arrays shorter than 2 send an empty body. Example: {"a","x
                // y","b",null} builds a=x+y& and then drops the trailing & to give a=x+y.
                if (params != null && params.length >= 2) {
                    if (params.length % 2 != 0) {
                        return null;
                    }
                    for (int i = 0; i < params.length; i += 2) {
                        if (params[i] == null || params[i + 1] == null) continue;
                        str_params.append(params[i]).append("=").append(URLEncoder.encode(params[i + 1], UTF_8_ENCODE)).append("&");
                    }
                    if (str_params.length() > 0) {
                        str_params.deleteCharAt(str_params.length() - 1);
                    }
                }
                Logger.debug(TAG, "str_params length = " + str_params.length());
                // The body must be written and flushed before getResponseCode, which waits for the
                // server's reply.
                conn.getOutputStream().write(str_params.toString().getBytes(UTF_8_ENCODE));
                conn.getOutputStream().flush();
                rr = new RequestResult();
                rr.status_code = conn.getResponseCode();
                Logger.debug(TAG, "code = " + rr.status_code);
                if (rr.status_code >= 400) {
                    is = conn.getErrorStream();
                } else {
                    is = conn.getInputStream();
                }
                if (is != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] tempBuf = new byte[1024];
                    int read = 0;
                    while ((read = is.read(tempBuf)) != -1) {
                        baos.write(tempBuf, 0, read);
                    }
                    rr.bresult = baos.toByteArray();
                    // Decoded here only for the debug log; callers still receive the raw bytes.
                    String result = rr.getString();
                    Logger.debug(TAG, "result = " + result);
                    return rr;
                }
            } catch (IOException e) {
                Logger.debug(TAG, e.toString());
            } catch (Exception e) {
                Logger.debug(TAG, e.toString());
            } finally {
                IOUtil.closeStream(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return null;
    }

    /**
     * 将键值对数组编码为 key=value&key=value 形式，值为null的项跳过，"*" 编码为 "%2A"
     */
    public static String urlencode(String[] params) {
        // Unlike the POST body builder, this throws on an odd length, skips only pairs whose value
        // is null, and encodes keys as well as values. Any exception during encoding returns null
        // instead of a partial string. Example: {"q","a b*"} encodes to q=a+b*, because URLEncoder
        // leaves * as is, and the replace below turns it into q=a+b%2A.
        if (params.length % 2 != 0) {
            throw new IllegalArgumentException("Params must have an even number of "
                    + "elements.");
        }
        String result = "";
        boolean bfirst = true;
        try {
            for (int i = 0; i < params.length; i += 2) {
                if (params[i + 1] == null) continue;
                if (bfirst) {
                    bfirst = false;
                } else {
                    result += "&";
                }
                result += URLEncoder.encode(params[i], UTF_8_ENCODE) + "="
                        + URLEncoder.encode(params[i + 1], UTF_8_ENCODE);
            }

            result = result.replace("*", "%2A");
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * 生成URL
     */
    private static String buildURL(String baseURL, String request, String[] params) {
        try {
            // Only the path and query are rewritten; baseURL is prepended unchanged afterwards.
            // Continuing the urlencode example, path /s with {"q","a b*"} becomes /s?q=a%20b%2A,
            // since every + becomes %20, including any in the request path. The catch yields null
            // for the IllegalArgumentException that an odd params array causes.
            String urlPath = request;
            if (params != null && params.length > 0) {
                String param_str = urlencode(params);
                urlPath = request + "?" + param_str;
            }
            urlPath = urlPath.replace("+", "%20");
            urlPath = urlPath.replace("*", "%2A");

            return baseURL + urlPath;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * True only when there is an active non-wifi network whose extra info ends in wap
     * (case-insensitive) and the default proxy host equals one of two fixed addresses. Any
     * exception gives false.
     */
    private static boolean isWap(Context mContext) {
        try {
            ConnectivityManager conManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
            if (networkInfo != null && !(networkInfo.getTypeName().toLowerCase(Locale.ENGLISH).equals("wifi"))
                    && networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().toLowerCase(Locale.ENGLISH).endsWith("wap")) {
                String proxyHost = Proxy.getDefaultHost();
                if ("10.0.0.172".equals(proxyHost) || "10.0.0.200".equals(proxyHost)) {
                    return true;
                }

            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Holds the HTTP status and raw body of one response. bresult has no setter and is filled only
     * inside streamRequestUrl.
     */
    public static class RequestResult {
        public int status_code;
        private byte[] bresult;

        public String getString() {
            // new String(byte[]) decodes with the platform default charset, so callers that need a
            // specific charset must decode getBytes themselves.
            return new String(bresult);
        }

        public byte[] getBytes() {
            return bresult;
        }
    }
}
