/*
 * Base for the older HTTP clients. query, post and upload each check the URL through the
 * subclass's checkURI and get a client from getHttpClient. They then apply the timeout fields, the
 * headers and any form or multipart body, and pass the request to execute. execute runs the
 * request and copies the status, headers and UTF-8 body into an SDKHttpResponse, unzipping the
 * body when it starts with the gzip magic bytes. It then notifies the optional header listener and
 * turns the network exceptions it catches into HttpclientException. Its finally block shuts down
 * the connection manager and logs the per-instance HttpTrace, which the other methods fill in
 * piece by piece.
 */
package com.lenovo.club.commons.http;

import com.apache.http.Header;
import com.apache.http.HttpResponse;
import com.apache.http.NameValuePair;
import com.apache.http.client.ClientProtocolException;
import com.apache.http.client.HttpClient;
import com.apache.http.client.entity.UrlEncodedFormEntity;
import com.apache.http.client.methods.HttpGet;
import com.apache.http.client.methods.HttpPost;
import com.apache.http.client.methods.HttpRequestBase;
import com.apache.http.entity.mime.MultipartEntity;
import com.apache.http.entity.mime.content.ByteArrayBody;
import com.apache.http.entity.mime.content.StringBody;
import com.apache.http.message.BasicNameValuePair;
import com.apache.http.params.HttpConnectionParams;
import com.apache.http.params.HttpParams;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLHandshakeException;

public abstract class AbstractClientOld implements IHttpClient {

    protected HttpClient httpClient = null;
    /**
     * Connect and read timeouts in milliseconds. The constructor seeds them from system
     * properties, setTimeOutParams changes them, and setTimeOut applies them to the client on each
     * request.
     */
    protected int connectionTimeOut;
    protected int socketTimeOut;

    /**
     * 文件上传时 默认的文件名称
     */
    private final static String DEFALUT_FILE_NAME = "pic";
    /**
     * Optional; when null, execute skips the header callback.
     */
    private HttpHeaderListener mListener;

    public AbstractClientOld() {
        // Touching SDKProperties first runs its static block, which gives unset properties their
        // defaults (9000 for both). parseInt therefore finds a value, and throws
        // NumberFormatException only if the property holds a non-number.
        connectionTimeOut = Integer.parseInt(System.getProperty(LenovoHttpClientFactory.SDKProperties.connectTimeOut.key()));
        socketTimeOut = Integer.parseInt(System.getProperty(LenovoHttpClientFactory.SDKProperties.socketTimeOut.key()));
    }

    /**
     * One record per instance of the current request, written by the request methods, setHeader,
     * setFormDatas and execute, and logged in execute's finally block; it keeps values only while
     * debug logging is on.
     */
    private HttpTrace httpTrace = new HttpTrace();



    /**
     * 设置响应头监听
     * @param mListener
     */
    public void setHttpHeaderListener(HttpHeaderListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 检查URL是否合法
     * @param url
     * @throws HttpclientException
     */
    protected abstract void checkURI(String url) throws HttpclientException;

    /**
     * 返回httpclient实例
     * @return
     * @throws HttpclientException
     */
    protected abstract HttpClient getHttpClient() throws HttpclientException;

    /**
     * GET
     * @param url
     * @param headers
     * @return
     * @throws HttpclientException
     */
    @Override
    public SDKHttpResponse query(String url, Map<String, String> headers) throws HttpclientException {
        checkURI(url);// checkUri

        HttpClient client = getHttpClient();
        HttpGet request = new HttpGet(url);
        httpTrace.setMethod("GET");

        // 设置超时 普通
        setTimeOut(client);

        // 设置头
        setHeader(request, headers);
        return execute(request, client);

    }

    /**
     *  form形式post
     * @param url
     * @param headers
     * @param params
     * @return
     * @throws HttpclientException
     */
    @Override
    public SDKHttpResponse post(String url, Map<String, String> headers,
            Map<String, String> params, boolean form) throws HttpclientException {
        checkURI(url);
        HttpClient client = getHttpClient();
        HttpPost request = new HttpPost(url);
        httpTrace.setMethod("POST");

        // Both post overloads send params as a URL-encoded form body built here.
        setFormDatas(request, params);

        // 设置超时 普通
        setTimeOut(client);

        // 设置头
        setHeader(request, headers);
        return execute(request, client);
    }

    /**
     *  form形式post
     * @param url
     * @param headers
     * @param params
     * @return
     * @throws HttpclientException
     */
    @Override
    public SDKHttpResponse post(String url, Map<String, String> headers,
            Map<String, String> params) throws HttpclientException {
        return post(url, headers, params, true);
    }

    /**
     * upload
     * @param url
     * @param headers
     * @param params
     * @param files
     * @return
     * @throws HttpclientException
     */
    @Override
    public SDKHttpResponse upload(String url, Map<String, String> headers, Map<String, String> params, Map<String, byte[]> files) throws HttpclientException {
        checkURI(url);
        HttpClient client = getHttpClient();
        HttpPost request = new HttpPost(url);
        httpTrace.setMethod("POST");

        // 设置头
        setHeader(request, headers);
        // 设置超时 普通
        setTimeOut(client);

        // The multipart body is built last; when params and files are both null, no entity is set
        // and the POST goes out empty.
        setMultPartDatas(request, params, files);
        return execute(request, client);
    }

    /**
     * Only updates the fields; a client sees the new values when the next request calls
     * setTimeOut.
     */
    @Override
    public void setTimeOutParams(int connectTimeOut, int readTimeOut) {
        SDKLogger.debug("httpclient reset connection time out :" + connectTimeOut);
        SDKLogger.debug("httpclient reset socket time out :" + readTimeOut);
        this.connectionTimeOut = connectTimeOut;
        this.socketTimeOut = readTimeOut;
    }

    /**
     * 解析结果
     * @param request
     * @param client
     * @return
     */
    protected SDKHttpResponse execute(HttpRequestBase request, HttpClient client) throws HttpclientException {
        // Created before the try so the finally block can log it even when the request fails, in
        // which case it holds only what was set before the exception.
        SDKHttpResponse result = new SDKHttpResponse();
        String uri = request.getURI().toString();
        httpTrace.setUri(uri);
        // 正常返回数据
        try {

            HttpResponse httpResponse = client.execute(request);// 使用httpclient 以method方式
                                                                // 执行
            SDKLogger.debug("***-----" + (httpResponse.getEntity() == null ? null : httpResponse.getEntity().getContentEncoding()));

            // 结果包装
            Header[] allHeaders = httpResponse.getAllHeaders();
            // Keyed by header name, so when a name repeats (for example two Set-Cookie headers),
            // only the last value is kept.
            Map<String, String> headers = new HashMap<String, String>();
            for (Header h : allHeaders) {
                headers.put(h.getName(), h.getValue());
            }
            result.setHeaders(headers);
            // With no entity, the body is the empty string and the stream is not read.
            result.setBody(httpResponse.getEntity() == null ? "" : getResponseBody(httpResponse));
            result.setCode(httpResponse.getStatusLine().getStatusCode());
            result.setStatusLine(httpResponse.getStatusLine().toString());
            /**
             * 回调
             */
            if (mListener != null) {
                // Receives the same map stored in the result, after the body and status are set.
                mListener.parseHeader(result.getHeaders());
            }

        } catch (ClientProtocolException e) {
            // The specific IOException subclasses must be caught before IOException for Java to
            // accept them. For a protocol error, the message prefers the cause's text over the
            // exception's own.
            throw new HttpclientException(getExceptionMessage(uri, "Malformed URI <" + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()) + ">"));
        } catch (UnknownHostException e) {
            throw new HttpclientException(getExceptionMessage(uri, "Unknown host because <" + e.getMessage() + ">"));
        } catch (SSLHandshakeException e) {
            throw new HttpclientException(getExceptionMessage(uri, "Cannot establish SSL handshake because <" + e.getMessage() + ">"));
        } catch (SocketException e) {
            throw new HttpclientException(getExceptionMessage(uri, "Cannot establish socket <" + e.getMessage() + ">"));
        } catch (IOException e) {
            // A generic IOException is classified by its cause. No cause reports the exception's
            // own message, a wrapped SSLHandshakeException is reported as a handshake failure, and
            // any other cause reports the cause's message.
            Throwable cause = e.getCause();
            if (cause == null) {
                throw new HttpclientException(getExceptionMessage(uri, "Cannot open connection because <" + e.getMessage() + ">"));
            } else if (cause instanceof SSLHandshakeException) {
                throw new HttpclientException(getExceptionMessage(uri, "Cannot establish SSL handshake because <" + cause.getMessage() + ">"));
            }
            throw new HttpclientException(getExceptionMessage(uri, "Cannot open connection because <" + cause.getMessage() + ">"));
        } finally {
            if (client != null) {
                // Runs on success and failure alike, shutting down the client's connection manager
                // after each request.
                client.getConnectionManager().shutdown();
            }
            // Logs the trace together with the result, whether or not the request succeeded.
            SDKLogger.LogHttpTrace(httpTrace, result);
        }

        return result;
    }

    private int getShort(byte[] data) {
        // Combines two bytes big-endian: {0x1f, 0x8b} gives (0x1f << 8) | 0x8b = 0x1f8b. Masking
        // the low byte keeps 0x8b from sign-extending into a negative int that would wipe the high
        // byte.
        return (data[0] << 8) | data[1] & 0xFF;
    }

    /**
     * 设置超时时间
     * @param client HttpClient
     */
    protected void setTimeOut(HttpClient client) {// 设置超时
        SDKLogger.debug("httpclient set connection time out :" + connectionTimeOut);
        SDKLogger.debug("httpclient set socket time out :" + socketTimeOut);
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeOut);// 连接超时
        HttpConnectionParams.setSoTimeout(httpParams, socketTimeOut);// 读取超时
    }

    /**
     * 设置Header
     * @param request
     * @param headers
     */
    protected void setHeader(HttpRequestBase request, Map<String, String> headers) {
        // Logs the URI even when headers is null. The trace keeps the full map with secret and iv,
        // and formatHeader drops them when printing.
        SDKLogger.debug("sdk:::uri::::::"
                + request.getURI());
        if (headers == null) {
            return;
        }
        httpTrace.setHeaders(headers);
        for (String key : headers.keySet()) {
            // secret 和 iv 不作为请求头发送
            if(!key.equals("secret") && !key.equals("iv")){
                request.addHeader(key, headers.get(key));
            }
        }
    }

    protected String getResponseBody(HttpResponse res) throws IOException {
        InputStream is = null;

        is = res.getEntity().getContent();

        BufferedInputStream bis = new BufferedInputStream(is);
        // A mark with read limit 2 lets reset rewind after peeking at the two magic bytes, so the
        // chosen reader still sees the whole stream.
        bis.mark(2);
        // 取前两个字节
        byte[] header = new byte[2];
        // On an empty body read returns -1 and header stays {0,0}; the check below also tests
        // result, so such a stream is treated as plain text.
        int result = bis.read(header);
        // reset输入流到开始位置
        bis.reset();

        int headerData = getShort(header);
        // Gzip 流 的前两个字节是 0x1f8b
        if (result != -1 && headerData == 0x1f8b) {
            SDKLogger.debug("HttpTask use GZIPInputStream  ");
            is = new GZIPInputStream(bis);
        } else {
            SDKLogger.debug("HttpTask not use GZIPInputStream url:::");
            is = bis;
        }

        // Decodes as UTF-8 whatever charset the response declares, reading 1024 chars at a time
        // until the reader reports end of stream.
        InputStreamReader isr = new InputStreamReader(is, "UTF-8");
        char[] buffer = new char[1024];
        StringBuffer body = new StringBuffer();
        int resultLen = 0;
        while ((resultLen = isr.read(buffer)) > 0) {
            body.append(buffer, 0, resultLen);
        }
        return body.toString();
    }

    /**
     * For example, msg "Unknown host because <x>" yields "<uri> - Unknown host because <x>".
     */
    protected String getExceptionMessage(String uri, String msg) {
        return uri + " - " + msg;
    }

    /**
     * 设置参数
     * @param request HttpPost
     * @param params Map<String, String>
     */
    protected void setFormDatas(HttpPost request, Map<String, String> params) {
        // post form
        List<NameValuePair> values = new ArrayList<NameValuePair>();
        // Null params still produce an empty form entity, but only non-null maps are recorded in
        // the trace.
        if (params != null) {
            httpTrace.setParams(params);
            for (String key : params.keySet()) {
                values.add(new BasicNameValuePair(key, params.get(key)));
            }
        }

        UrlEncodedFormEntity entity;
        try {
            entity = new UrlEncodedFormEntity(values, "UTF-8");
            request.setEntity(entity);
        } catch (Exception e) {
            SDKLogger.error("setEntity error:", e);
        }

    }

    /**
     * 设置MultPartData
     * @param request
     * @param params
     * @param fileParams
     */
    protected void setMultPartDatas(HttpPost request, Map<String, String> params, Map<String, byte[]> fileParams) {
        MultipartEntity entity = null;
        // 将params 转为 MultipartEntity
        if (params != null) {
            entity = new MultipartEntity();
            try {
                for (String key : params.keySet()) {
                    // Every param, including KEY_FILE_DEFAULT_NAME when present, becomes a UTF-8
                    // text part.
                    entity.addPart(key, new StringBody(params.get(key), Charset.forName("UTF-8")));
                }

                // Reached only when every part was added, so an encoding error leaves the params
                // out of the trace.
                httpTrace.setParams(params);
            } catch (UnsupportedEncodingException e) {
                SDKLogger.error("sdk httpclient paras add to multipart error ", e);
            }
        }
        // 加入文件参数
        if (fileParams != null) {
            if (entity == null) {
                entity = new MultipartEntity();
            }

            // All file parts share one filename: the KEY_FILE_DEFAULT_NAME param when given and
            // not blank, otherwise "pic". For example, params {KEY_FILE_DEFAULT_NAME: "a.jpg"}
            // with files {img, doc} sends both parts named a.jpg.
            String filename = DEFALUT_FILE_NAME;
            if (params != null && params.containsKey(KEY_FILE_DEFAULT_NAME)) {
                filename = params.get(KEY_FILE_DEFAULT_NAME);
            }

            for (String key : fileParams.keySet()) {
                entity.addPart(key, new ByteArrayBody(fileParams.get(key), StringUtils.isBlank(filename) ? DEFALUT_FILE_NAME : filename));
            }
        }
        // 设置到request的entity
        if (entity != null) {
            // Set only when params or files were given.
            request.setEntity(entity);
        }
    }
}
