/*
 * Base HTTP client for the SDK that sends GET, form POST and multipart upload requests and returns
 * status, headers and body in an SDKHttpResponse. Parameters are usually bundled with a session id
 * and timestamp into JSON and AES-encrypted with the "secret" and "iv" header values. The result
 * is sent either as the body or as an "s" query parameter. Each public method builds a request,
 * applies timeouts and headers, then calls execute. execute may rewrite the host by environment,
 * runs the call, unzips gzip bodies and maps network failures to HttpclientException. Subclasses
 * supply the HttpClient and URI validation.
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
import com.apache.http.entity.StringEntity;
import com.apache.http.entity.mime.MultipartEntity;
import com.apache.http.entity.mime.content.ByteArrayBody;
import com.apache.http.entity.mime.content.StringBody;
import com.apache.http.message.BasicNameValuePair;
import com.apache.http.params.HttpConnectionParams;
import com.apache.http.params.HttpParams;
import com.google.gson.Gson;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.AesUtil3;
import com.lenovo.club.commons.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLHandshakeException;

public abstract class AbstractClient implements IHttpClient {

    /**
     * Optional callback that receives the response headers after each successful request.
     */
    private HttpHeaderListener mListener;
    public void setHttpHeaderListener(HttpHeaderListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Path fragments that make a URI eligible for host rewriting. They are matched with contains,
     * so they may appear anywhere in the raw path.
     */
    private static final List<String> PATH_PRE = Arrays.asList("/mapi/shop/v3", "/mapi/touch/v3");
    protected HttpClient httpClient = null;
    protected int connectionTimeOut = 0;
    protected int socketTimeOut = 0;
    /**
     * Filename given to every uploaded byte array when paras has no "KEY_FILE_DEFAULT_NAME" entry.
     */
    private static final String DEFALUT_FILE_NAME = "pic";

    /**
     * Shared by all requests on this instance. Each request sets the trace's fields, and any field
     * a request does not set, such as headers or params when their maps are null, keeps the
     * previous request's value.
     */
    private HttpTrace httpTrace = new HttpTrace();

    //release
    private static final String NEW_HOST="mapi.release-host.example";
//uat
   private static final String NEW_UAT_HOST="mapi.uat-host.example";
    /**
     * Serializes parameter maps into the JSON that is then encrypted.
     */
    private static final Gson GSON = new Gson();




    /**
     * Selects host rewriting in domainInterceptReplace: "uat", "pre" or "release". Any other
     * value, including null when the property is absent, leaves URIs unchanged.
     */
    protected String appEnv = "";


    /**
     * Timeouts and environment come from system properties, so those must be set before
     * construction. A missing or non-numeric timeout property makes Integer.parseInt throw
     * NumberFormatException.
     */
    public AbstractClient() {
        this.connectionTimeOut = Integer
                .parseInt(System.getProperty(LenovoHttpClientFactory.SDKProperties.connectTimeOut
                        .key()));
        this.socketTimeOut = Integer.parseInt(System
                .getProperty(LenovoHttpClientFactory.SDKProperties.socketTimeOut.key()));
        this.appEnv =System.getProperty(LenovoHttpClientFactory.SDKProperties.appENV.key());

    }

    /**
     * Sends a GET whose query parameters travel encrypted: setSignDatas rewrites uri into
     * path?s=<ciphertext>, and only that signed URI goes to HttpGet. A key failure is wrapped in
     * HttpclientException with the URI and the exception's class name.
     */
    @Override
    public SDKHttpResponse query(String uri, Map<String, String> headers)
            throws HttpclientException {

        checkURI(uri);
        String signreq;
        try {
            // headers must not be null, because the session id, secret and iv are read from it
            // before anything else.
            signreq = setSignDatas(uri,headers);
        } catch (InvalidKeyException e) {
            String message = getExceptionMessage(uri,
                    (new StringBuilder()).append(e.getClass().getSimpleName())
                            .append(" <").append(e.getMessage()).append(">")
                            .toString());
            throw new HttpclientException(message,e);
        }

        HttpClient client = getHttpClient();
        HttpGet httpGet = new HttpGet(signreq);
        httpTrace.setMethod("GET");
        setTimeOut(client);
        setHeader(httpGet, headers);
        return execute(httpGet, client);
    }

    /**
     * With encrypt, paras plus sessionid and time become an encrypted text/json body, and entries
     * are added to the caller's paras map. Without it, paras go out as a plain UTF-8 form.
     */
    @Override
    public SDKHttpResponse post(String uri, Map<String, String> headers,
                                Map<String, String> paras, boolean encrypt) throws HttpclientException {
        checkURI(uri);
        HttpClient client = getHttpClient();
        HttpPost httpPost = new HttpPost(uri);
        httpTrace.setMethod("POST");
        if (encrypt) {
            try {
                setFormDatas(httpPost, paras, headers);
            } catch (InvalidKeyException e) {
                String message = getExceptionMessage(uri,
                        (new StringBuilder()).append(e.getClass().getSimpleName())
                                .append(" <").append(e.getMessage()).append(">")
                                .toString());
                throw new HttpclientException(message,e);
            }
        } else
            setFormDatas(httpPost, paras);
        setTimeOut(client);
        setHeader(httpPost, headers);
        return execute(httpPost, client);
    }

    /**
     * Defaults to the encrypted body form.
     */
    @Override
    public SDKHttpResponse post(String uri, Map<String, String> headers,
                                Map<String, String> paras) throws HttpclientException {
        return post(uri, headers, paras, true);
    }

    /**
     * Sends paras and files as one multipart body to the URI as given. Nothing is encrypted or
     * signed on this path.
     */
    @Override
    public SDKHttpResponse upload(String uri, Map<String, String> headers,
                                  Map<String, String> paras, Map<String, byte[]> files)
            throws HttpclientException {
        checkURI(uri);
        HttpClient client = getHttpClient();
        HttpPost httpPost = new HttpPost(uri);
        httpTrace.setMethod("POST");
        setHeader(httpPost, headers);
        setTimeOut(client);
        setMultPartDatas(httpPost, paras, files);
        return execute(httpPost, client);
    }

    /**
     * Combines both schemes: signparas, with sessionid and time added, is encrypted into the URI's
     * "s" parameter, while paras and files form the multipart body. signparas must be non-null
     * because entries are put into it, and "?s=" is appended directly to uri.
     */
    public SDKHttpResponse upload(String uri, Map<String, String> headers,
                                  Map<String, String> paras, Map<String, byte[]> files,Map<String, String> signparas)
            throws HttpclientException {
        checkURI(uri);
        String signreq;
        try {
            signreq = setSignDatas(uri,headers,signparas);
        } catch (InvalidKeyException e) {
            String message = getExceptionMessage(uri,
                    (new StringBuilder()).append(e.getClass().getSimpleName())
                            .append(" <").append(e.getMessage()).append(">")
                            .toString());
            throw new HttpclientException(message,e);
        }

        HttpClient client = getHttpClient();
        HttpPost httpPost = new HttpPost(signreq);
        httpTrace.setMethod("POST");
        setHeader(httpPost, headers);
        setTimeOut(client);
        setMultPartDatas(httpPost, paras, files);


        return execute(httpPost, client);
    }

    /**
     * Takes effect from the next request, since setTimeOut copies these fields into the client
     * parameters each time.
     */
    @Override
    public void setTimeOutParams(int connectionTimeOut, int socketTimeOut) {
        SDKLogger.debug((new StringBuilder())
                .append("httpclient reset connection time out :")
                .append(connectionTimeOut).toString());
        SDKLogger.debug((new StringBuilder())
                .append("httpclient reset socket time out :")
                .append(socketTimeOut).toString());
        this.connectionTimeOut = connectionTimeOut;
        this.socketTimeOut = socketTimeOut;
    }

    /**
     * Called once per request, and execute shuts down the returned client's connection manager
     * after that single request.
     */
    protected abstract HttpClient getHttpClient() throws HttpclientException;

    /**
     * Runs before any request is built; throwing here stops the call before any network work.
     */
    protected abstract void checkURI(String s) throws HttpclientException;

    protected SDKHttpResponse execute(HttpRequestBase httpRequestBase,
                                      HttpClient client) throws HttpclientException {
        String body = null;
        Map<String, String> headers = null;
        SDKHttpResponse sdkHttpResponse = new SDKHttpResponse();
        // The environment host rewrite happens before tracing and execution, so both see the
        // rewritten URI.
        URI  uriNew=  domainInterceptReplace(httpRequestBase.getURI());
        httpRequestBase.setURI(uriNew);
        String uri = httpRequestBase.getURI().toString();
        httpTrace.setUri(uri);
        try {

            HttpResponse response = client.execute(httpRequestBase);
            SDKLogger.debug("***-----"+(response.getEntity() == null ? null : response.getEntity().getContentEncoding()));
            // Headers are copied into a HashMap, so a repeated header name keeps only its last
            // value.
            Header[] headerArray = response.getAllHeaders();
            headers = new HashMap<String, String>();
            for (Header header : headerArray) {
                headers.put(header.getName(), header.getValue());
            }
            sdkHttpResponse.setHeaders(headers);
            // A response without an entity gets an empty string body rather than null.
            body = response.getEntity() == null ? "" : getResponseBody(response);
            sdkHttpResponse.setBody(body);
            sdkHttpResponse.setCode(response.getStatusLine().getStatusCode());
            sdkHttpResponse.setStatusLine(response.getStatusLine().toString());
            // The listener runs only after the body has been read successfully; any failure skips
            // it.
            if(mListener!=null){
                mListener.parseHeader(sdkHttpResponse.getHeaders());
            }
        } catch (ClientProtocolException e) {
            // The specific catches must stay ahead of IOException. ClientProtocolException,
            // UnknownHostException, SSLHandshakeException and SocketException are all IOException
            // subclasses and would otherwise be unreachable.
            body = getExceptionMessage(uri,
                    (new StringBuilder()).append("Malformed URI <")
                            .append(e.getMessage()).append(">").toString());
            throw new HttpclientException(body, e);
        } catch (UnknownHostException e) {
            body = getExceptionMessage(uri,
                    (new StringBuilder()).append("Unknown host because <")
                            .append(e.getMessage()).append(">").toString());
            throw new HttpclientException(body, e);
        } catch (SSLHandshakeException e) {
            body = getExceptionMessage(uri,
                    (new StringBuilder())
                            .append("Cannot establish SSL handshake because <")
                            .append(e.getMessage()).append(">").toString());
            throw new HttpclientException(body, e);
        } catch (SocketException e) {
            body = getExceptionMessage(uri,
                    (new StringBuilder())
                            .append("Cannot establish socket <")
                            .append(e.getMessage()).append(">").toString());
            throw new HttpclientException(body, e);
        } catch (IOException e) {
            // A generic IOException is classified by its cause: none, an SSL handshake failure, or
            // anything else. The message uses the cause's text when there is one.
            Throwable cause = e.getCause();
            if (cause == null) {
                body = getExceptionMessage(uri,
                        (new StringBuilder())
                                .append("Cannot open connection because <")
                                .append(e.getMessage()).append(">").toString());
                throw new HttpclientException(body, e);
            } else if (cause instanceof SSLHandshakeException) {
                body = getExceptionMessage(uri,
                        (new StringBuilder()).append(
                                "Cannot establish SSL handshake because <")
                                .append(cause.getMessage()).append(">")
                                .toString());
                throw new HttpclientException(body, e);
            } else {
                body = getExceptionMessage(uri,
                        (new StringBuilder())
                                .append("Cannot open connection because <")
                                .append(cause.getMessage()).append(">")
                                .toString());
                throw new HttpclientException(body, e);
            }
        } finally {
            // Runs on success and on failure alike. It shuts down the client's connection manager
            // and logs the trace with whatever the response object holds so far.
            if (client != null)
                client.getConnectionManager().shutdown();
            SDKLogger.LogHttpTrace(httpTrace,sdkHttpResponse);
        }
        return sdkHttpResponse;
    }

    /**
     * In "uat", a path containing both "/uatEnv" and a PATH_PRE fragment moves to the UAT host
     * with every "/uatEnv" removed. "release" swaps in the release host and keeps the path; "pre"
     * and other values pass through. For example, in uat the raw path "/uatEnv/mapi/shop/v3/item"
     * with query "id=1" becomes "/mapi/shop/v3/item?id=1" on the UAT host under the original
     * scheme. Only scheme, host, path and raw query are kept, so port, user info and fragment are
     * dropped.
     */
    private URI domainInterceptReplace(URI uri) {

        if("uat".equals(appEnv))
        {
            if (uri.getRawPath().contains("/uatEnv")&&needReplaceHost(uri.getRawPath())) {
                StringBuilder uriNew = new StringBuilder();
                uriNew.append(uri.getScheme()).append("://").append(NEW_UAT_HOST)
                        .append(uri.getRawPath().replace("/uatEnv", ""));

                String queryParams=uri.getRawQuery();

                // The raw query is reused as is, keeping its percent-escapes, and an empty or null
                // query adds no "?".
                if(!StringUtils.isEmpty(queryParams))
                {
                    uriNew.append("?").append(queryParams);
                }

                return URI.create(uriNew.toString());
            } else {
                return uri;
            }

        }else if("pre".equals(appEnv))
        {
            return uri;
        }
        else if("release".equals(appEnv)&&needReplaceHost(uri.getRawPath()))
        {
            StringBuilder uriNew = new StringBuilder();
            uriNew.append(uri.getScheme()).append("://").append(NEW_HOST)
                    .append(uri.getRawPath());

            String queryParams=uri.getRawQuery();

            if(!StringUtils.isEmpty(queryParams))
            {
                uriNew.append("?").append(queryParams);
            }

            return URI.create(uriNew.toString());
        }

        return uri;

    }

    /**
     * For example, "/x/mapi/touch/v3/y" returns true because "/mapi/touch/v3" occurs inside it.
     */
    private static boolean needReplaceHost(String rawPath) {
        for(String item:PATH_PRE){
            if (rawPath.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Big-endian 16-bit value of the first two bytes. data[1] is masked to stay unsigned while
     * data[0] keeps its sign, so 0x1f, 0x8b gives 7936 | 139 = 8075.
     */
    private int getShort(byte[] data) {
        return (data[0] << 8) | (data[1] & 0xff);
    }

    /**
     * Applied on every request, writing the current fields into the client's parameters.
     */
    protected void setTimeOut(HttpClient client) {
        SDKLogger.debug((new StringBuilder())
                .append("httpclient set connection time out :")
                .append(connectionTimeOut).toString());
        SDKLogger.debug((new StringBuilder()).append("httpclient set socket time out :")
                .append(socketTimeOut).toString());
        HttpParams p = client.getParams();
        HttpConnectionParams.setConnectionTimeout(p, connectionTimeOut);
        HttpConnectionParams.setSoTimeout(p, socketTimeOut);
    }

    /**
     * Headers named "secret" and "iv" hold the encryption key and IV and are never added to the
     * request. The trace still records the full map, and a null map adds no headers.
     */
    protected void setHeader(HttpRequestBase httpRequestBase,
                             Map<String, String> headers) {
        SDKLogger.debug((new StringBuilder()).append("sdk:::uri::::::")
                .append(httpRequestBase.getURI()).toString());
        if (headers == null)
            return;
        httpTrace.setHeaders(headers);
        for (String key : headers.keySet()) {
            if (!key.equals("secret") && !key.equals("iv"))
                httpRequestBase.addHeader(key, headers.get(key));
        }

    }
    


    /**
     * Detects gzip from the first two body bytes rather than from Content-Encoding. The
     * BufferedInputStream makes mark/reset possible, so those bytes can be peeked and rewound
     * before the real read. The body is decoded as UTF-8 in chunks of 1024 chars.
     */
    protected String getResponseBody(HttpResponse response) throws IOException {
        StringBuffer sb = new StringBuffer();
        InputStream is = response.getEntity().getContent();
        FilterInputStream is0 = new BufferedInputStream(is);
        is = is0;
        is.mark(2);
        byte[] bs = new byte[2];
        int la = is.read(bs);
        is.reset();
        int headInt = getShort(bs);
        // 8075 is the gzip magic number 0x1f 0x8b as read by getShort
        if ((la == -1) || (headInt != 8075)) {
            // An empty stream (la of -1) and non-gzip data are read directly, and an empty stream
            // yields an empty string.
            SDKLogger.debug("HttpTask not use GZIPInputStream url:::");

        } else {
            // The decompressor wraps the buffered stream after reset, so it reads the magic bytes
            // itself.
            SDKLogger.debug("HttpTask use GZIPInputStream  ");
            is = new GZIPInputStream(is0);
        }
        InputStreamReader isr = new InputStreamReader(is, "UTF-8");
        int tempInt;
        char[] temp = new char[1024];
        while ((tempInt = isr.read(temp)) > 0)
            sb.append(temp, 0, tempInt);
        return sb.toString();

    }

    /**
     * Formats error text as "<uri> - <detail>".
     */
    protected String getExceptionMessage(String uri, String statusLine) {
        StringBuilder sb = new StringBuilder();
        sb.append(uri).append(" - ").append(statusLine);
        return sb.toString();
    }

    /**
     * Unencrypted form body; a null paras map sends an empty UTF-8 form. If the entity cannot be
     * built, the error is logged and the post has no body.
     */
    protected void setFormDatas(HttpPost post, Map<String, String> paras) {
        List<NameValuePair> formparas = new ArrayList<NameValuePair>();
        Iterator<?> it;
        if (paras != null) {
            for (it = paras.keySet().iterator(); it.hasNext();) {
                String paramKey = (String) it.next();
                formparas.add(new BasicNameValuePair(paramKey, paras
                        .get(paramKey)));
            }

            httpTrace.setParams(paras);
        }
        try {
            post.setEntity(new UrlEncodedFormEntity(formparas, "UTF-8"));
        } catch (Exception e) {
            SDKLogger.error("setEntity error:", e);
        }
    }

    /**
     * Adds to paras a sessionid from the Authorization header, null when absent, and the current
     * time in milliseconds. A map reused across calls therefore carries fresh values each time.
     * The JSON is encrypted with the headers' secret and iv and sent as a text/json string entity,
     * so headers must be non-null.
     */
    protected void setFormDatas(HttpPost post, Map<String, String> paras,
                                Map<String, String> headers) throws InvalidKeyException {
        if (paras == null)
            paras = new HashMap<String, String>();
        String sessionid;
        if ((sessionid = headers.get("Authorization")) != null)
            paras.put("sessionid", sessionid);
        else
            paras.put("sessionid", headers.get("Authorization"));
        paras.put("time", String.valueOf(System.currentTimeMillis()));
        httpTrace.setParams(paras);

        String json = GSON.toJson(paras);
        SDKLogger.debug(String.format(
                "sdk httpclient paras post json, %s", json));
        String encryptStr = null;
        encryptStr = AesUtil3.getInstance().encrypt(json, headers.get("secret"), headers.get("iv"));

        try {
            StringEntity s = new StringEntity(encryptStr);
            s.setContentType("text/json");
            post.setEntity(s);
        } catch (UnsupportedEncodingException e) {
            SDKLogger.error("setEntity error:", e);
        }
    }

    /**
     * Like the two-argument form, but the payload is signparas instead of the URI's query. The
     * result is uri followed by "?s=" and the ciphertext, which is appended without URL encoding.
     */
    protected String setSignDatas(String uri, Map<String, String> headers,Map<String,String> paras) throws InvalidKeyException {
        String sessionid;
        SDKLogger.debug((new StringBuilder()).append("sdk:::uri(unSign)::::::")
                .append(uri).toString());
        StringBuilder sb = new StringBuilder(uri).append("?s=");


        if ((sessionid = headers.get("Authorization")) != null) {
            paras.put("sessionid", sessionid);
        }
        else {
            paras.put("sessionid", headers.get("Authorization"));
        }
        paras.put("time", String.valueOf(System.currentTimeMillis()));
        String json = GSON.toJson(paras);
        SDKLogger.debug(String.format(
                "sdk httpclient paras get json, %s", json));

        String encryptStr = AesUtil3.getInstance().encrypt(json, headers.get("secret"), headers.get("iv"));

        sb.append(encryptStr);
        return sb.toString();
    }



    /**
     * Example: "/p?a=1&b&c=x=y" yields payload keys a→"1" and c→"x=y", dropping b because it has
     * no '=', plus sessionid and time. The result is "/p?s=" followed by the ciphertext, and a
     * repeated key keeps its last value.
     */
    protected String setSignDatas(String uri, Map<String, String> headers) throws InvalidKeyException {
        String sessionid;
        SDKLogger.debug((new StringBuilder()).append("sdk:::uri(unSign)::::::")
                .append(uri).toString());

        // Split the path from the query string; the query parameters are moved into the encrypted payload.
        String[] arr = uri.split("\\?");
        // split drops trailing empty strings, so only a URI made solely of '?' characters gives an
        // empty array; it is returned unchanged.
        if(arr.length<1)
        {
            return uri;
        }
       StringBuilder sb = new StringBuilder(arr[0]).append("?s=");

        Map<String,String> paras=new HashMap<>();
        if(arr.length>1) {
            arr = arr[1].split("&");

            for (String item : arr) {
                if (verfyRule(item)) {

                    // Key is the text before the first '=', value everything after it.
                    paras.put(getSubString(item, null, "="), getSubString(item, "=", null));
                }
            }
        }

        if ((sessionid = headers.get("Authorization")) != null) {
            paras.put("sessionid", sessionid);
        }
        else {
            paras.put("sessionid", headers.get("Authorization"));
        }
        paras.put("time", String.valueOf(System.currentTimeMillis()));
        String json = GSON.toJson(paras);
        SDKLogger.debug(String.format(
                "sdk httpclient paras get json, %s", json));

        String encryptStr = AesUtil3.getInstance().encrypt(json, headers.get("secret"), headers.get("iv"));

        sb.append(encryptStr);
        return sb.toString();
    }

    /**
     * Only items containing '=' become parameters.
     */
    private  boolean verfyRule(String item) {
        if(item.contains("=")){
            return true;
        }
        return false;
    }

    /**
     * Cuts item from just after the first beginStr to the first endStr, where an empty or null
     * bound means the string's start or end. For "a=b=c", (null, "=") gives "a" and ("=", null)
     * gives "b=c". The slice is also printed to standard output.
     */
    private String getSubString(String item,String beginStr,String endStr){
       int startKey=0;
       int endKey=0;
       if(StringUtils.isEmpty(beginStr)){
           startKey=0;
       }else{
            startKey=item.indexOf(beginStr);
           startKey+=beginStr.length();
       }

        if(StringUtils.isEmpty(endStr)){
            endKey=item.length();
        }else{
            endKey=item.indexOf(endStr);
        }
        System.out.println(item.substring(startKey,endKey));
        return item.substring(startKey,endKey);
    }




    /**
     * Every paras entry becomes a UTF-8 text part, including any KEY_FILE_DEFAULT_NAME entry,
     * which also sets the filename for every file part; otherwise that name is "pic". If both maps
     * are null, no entity is set. An encoding failure is logged, and parts added before it stay in
     * the entity.
     */
    protected void setMultPartDatas(HttpPost httpPost,
                                    Map<String, String> paras, Map<String, byte[]> files) {

        MultipartEntity multipartEntity = null;
        Iterator<?> it;
        if (paras != null) {
            multipartEntity = new MultipartEntity();
            try {
                for (it = paras.keySet().iterator(); it.hasNext();) {
                    String paramKey = (String) it.next();
                    multipartEntity.addPart(paramKey, new StringBody(
                            paras.get(paramKey), Charset
                            .forName("UTF-8")));
                }

                httpTrace.setParams(paras);
            } catch (UnsupportedEncodingException e) {
                SDKLogger.error(
                        "sdk httpclient paras add to multipart error ", e);
            }
        }
        if (files != null) {
            if (multipartEntity == null)
                multipartEntity = new MultipartEntity();
            String fileKey = null;

            if (paras != null && paras.containsKey("KEY_FILE_DEFAULT_NAME")) {
                fileKey = paras.get("KEY_FILE_DEFAULT_NAME");
            }
            for (it = files.keySet().iterator(); it.hasNext();) {
                String paramKey = (String) it.next();
                multipartEntity.addPart(paramKey, (new ByteArrayBody(
                        files.get(paramKey),StringUtils.isBlank(fileKey) ? DEFALUT_FILE_NAME : fileKey)));
            }
        }
        if (multipartEntity != null) {
            httpPost.setEntity(multipartEntity);
        }
    }
}
