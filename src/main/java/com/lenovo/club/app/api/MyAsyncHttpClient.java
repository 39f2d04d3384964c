/*
 * Runs HTTP GET, form POST and multipart upload requests in the background: each call builds a new
 * DefaultHttpClient and request, applies the shared timeouts and caller headers, sets the body,
 * and submits a MyAsyncHttpRequest wrapping client, request and handler to a cached thread pool,
 * returning at once. Results reach the caller only through the IResponseHandler passed in. Timeout
 * values are read from system properties once, when the instance is created.
 */
package com.lenovo.club.app.api;

import com.apache.http.client.HttpClient;
import com.apache.http.client.entity.UrlEncodedFormEntity;
import com.apache.http.client.methods.HttpGet;
import com.apache.http.client.methods.HttpPost;
import com.apache.http.client.methods.HttpRequestBase;
import com.apache.http.entity.mime.MultipartEntity;
import com.apache.http.entity.mime.content.ByteArrayBody;
import com.apache.http.entity.mime.content.StringBody;
import com.apache.http.impl.client.DefaultHttpClient;
import com.apache.http.message.BasicNameValuePair;
import com.apache.http.params.HttpConnectionParams;
import com.apache.http.params.HttpParams;
import com.lenovo.club.app.MyAsyncHttpRequest;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyAsyncHttpClient {

    /**
     * The SDK connect-timeout system property must hold an integer before construction; a missing
     * or non-numeric value makes parseInt throw and the instance cannot be created.
     */
    protected int connectionTimeOut = Integer.parseInt(System.getProperty(LenovoHttpClientFactory.SDKProperties.connectTimeOut.key()));

    protected int socketTimeOut = Integer.parseInt(System.getProperty(LenovoHttpClientFactory.SDKProperties.socketTimeOut.key()));

    /**
     * Idle threads are reused and new ones are created as needed, so concurrent requests do not
     * wait behind each other.
     */
    private ExecutorService threadPool = Executors.newCachedThreadPool();

    public void get(String urlString, Map<String, String> header, IResponseHandler responseHandler) {
        // A fresh client per request means no connection pool or cookie store is shared between
        // requests.
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(urlString);
        setTimeOut(client);
        setHeader(get, header);
        MyAsyncHttpRequest request = new MyAsyncHttpRequest(client, get, responseHandler);
        // submit returns immediately and the Future is dropped, so outcomes are seen only through
        // the handler.
        threadPool.submit(request);
    }

    /**
     * Protected, but reachable from ApiHttpClient because both share this package.
     */
    protected void post(String urlString, Map<String, String> header, Map<String, String> formData, IResponseHandler responseHandler) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(urlString);
        setFormDatas(httpPost, formData);
        setTimeOut(client);
        setHeader(httpPost, header);
        MyAsyncHttpRequest request = new MyAsyncHttpRequest(client, httpPost, responseHandler);
        threadPool.submit(request);
    }

    protected void upload(String urlString, Map<String, String> header, Map<String, String> formData, Map<String, File> files, IResponseHandler responseHandler) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(urlString);
        setTimeOut(client);
        setHeader(httpPost, header);
        setMultPartDatas(httpPost, formData, files);
        MyAsyncHttpRequest request = new MyAsyncHttpRequest(client, httpPost, responseHandler);
        threadPool.submit(request);
    }

    protected void setFormDatas(HttpPost httpPost, Map<String, String> formDatas) {
        // A null map still yields an empty url-encoded UTF-8 body built from this list of
        // BasicNameValuePair entries.
        List paras = new ArrayList();

        if (formDatas != null) {
            for (String k : formDatas.keySet()) {
                paras.add(new BasicNameValuePair(k, formDatas.get(k)));
                SDKLogger.debug(String.format("sdk httpclient paras , key:%s", k));
            }
        }
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(paras, "UTF-8"));
        } catch (Exception e) {
            SDKLogger.error("setEntity error:", e);
        }
    }

    protected void setMultPartDatas(HttpPost httpPost, Map<String, String> formDatas, Map<String, File> files) {
        MultipartEntity entity = null;
        // The MultipartEntity is created lazily, so with both maps null no entity is set and the
        // POST has no body.
        if (formDatas != null) {
            entity = new MultipartEntity();
            try {
                for (String k : formDatas.keySet()) {
                    entity.addPart(k, new StringBody(formDatas.get(k), Charset.forName("UTF-8")));
                    SDKLogger.debug(String.format("sdk httpclient paras , key:%s", k));
                }
            } catch (UnsupportedEncodingException ex) {
                SDKLogger.error("sdk httpclient paras add to multipart error ", ex);
            }
        }
        if (files != null) {
            if (entity == null) {
                entity = new MultipartEntity();
            }
            for (String k : files.keySet()) {
                FileInputStream inputStream = null;
                try {
                    File file = files.get(k);
                    String name = file.getName();
                    inputStream = new FileInputStream(file);
                    // Each file is read fully into memory. A file that fails to read stops the
                    // upload with an unchecked exception before the request is sent.
                    byte[] fileBytes = FileUtil.toBytes(inputStream);
                    // The part is named by the map key and carries the file's own name; e.g. key
                    // "avatar" with /x/a.png gives part avatar with file name a.png.
                    entity.addPart(k, new ByteArrayBody(fileBytes, name));
                } catch (Exception e) {
                    throw new IllegalArgumentException("upload file could not be read, key:" + k, e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (entity != null) {
            httpPost.setEntity(entity);
        }
    }


    protected void setTimeOut(HttpClient httpClient) {
        SDKLogger.debug("httpclient set connection time out :" + connectionTimeOut);
        SDKLogger.debug("httpclient set socket time out :" + socketTimeOut);
        // Timeouts are written into this client's own params, so they apply only to the single
        // request it sends.
        HttpParams params = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(params, connectionTimeOut);
        HttpConnectionParams.setSoTimeout(params, socketTimeOut);
    }

    protected void setHeader(HttpRequestBase httpRequestBase, Map<String, String> header) {
        SDKLogger.debug("sdk:::uri::::::" + httpRequestBase.getURI());
        // A null map means no extra headers; each key is added once, since map keys are unique.
        if (header == null) {
            return;
        }
        for (String k : header.keySet()) {
            httpRequestBase.addHeader(k, header.get(k));
            SDKLogger.debug("header:key:" + k);
        }
    }
}
