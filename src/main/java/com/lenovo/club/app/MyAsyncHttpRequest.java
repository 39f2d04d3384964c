/*
 * Runs one HTTP request as a Runnable and reports progress through an IResponseHandler. run sends
 * a start message, then either the response from execute or a failure, then a finish message.
 * execute sends the request and copies the body, status code and status line into an
 * SDKHttpMyResponse. It turns each kind of I/O error into an HttpclientException whose text begins
 * with the URL, and it shuts down the client's connection manager afterwards. getResponseBody
 * reads the entity as UTF-8 text and unwraps it with GZIPInputStream when the first two bytes are
 * the gzip magic number.
 */
package com.lenovo.club.app;

import com.apache.http.HttpResponse;
import com.apache.http.client.ClientProtocolException;
import com.apache.http.client.HttpClient;
import com.apache.http.client.methods.HttpRequestBase;
import com.lenovo.club.app.api.IResponseHandler;
import com.lenovo.club.app.api.SDKHttpMyResponse;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.exception.HttpclientException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLHandshakeException;

public class MyAsyncHttpRequest implements Runnable {
    private final HttpClient httpClient;
    private HttpRequestBase httpRequestBase;
    private final IResponseHandler responseHandler;
    public MyAsyncHttpRequest(HttpClient httpClient, HttpRequestBase uriRequest, IResponseHandler responseHandler) {
        this.httpClient = httpClient;
        this.httpRequestBase = uriRequest;
        this.responseHandler = responseHandler;
    }

    @Override
    public void run() {
        try {
            responseHandler.sendStartMessage();
            SDKHttpMyResponse response = execute(httpRequestBase,httpClient);
            responseHandler.sendResponseMessage(response);
        } catch(HttpclientException e){
            responseHandler.sendFailureMessage(null, e);
        }
        responseHandler.sendFinishMessage();
    }

    protected SDKHttpMyResponse execute(HttpRequestBase httpRequestBase,HttpClient httpClient) throws HttpclientException{
        SDKHttpMyResponse sdkResult = new SDKHttpMyResponse();
        String url = httpRequestBase.getURI().toString();

        try{
            HttpResponse httpResponse = httpClient.execute(httpRequestBase);
            SDKLogger.debug("***-----" + (httpResponse.getEntity() == null ? null : httpResponse.getEntity().getContentEncoding()));

            // A response with no entity gets an empty body instead of a read attempt.
            sdkResult.setBody(httpResponse.getEntity() == null ? "" : this.getResponseBody(httpResponse));
            sdkResult.setCode(httpResponse.getStatusLine().getStatusCode());
            sdkResult.setStatusLine(httpResponse.getStatusLine().toString());
            SDKLogger.info("sdk httpclient result:" + sdkResult);
        } catch(ClientProtocolException e){
            throw new HttpclientException(getExceptionMessage(url, "Malformed URI <" + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()) + ">"));
        } catch(UnknownHostException e){
            throw new HttpclientException(getExceptionMessage(url, "Unknown host because <" + e.getMessage() + ">"));
        } catch (SSLHandshakeException se) {
            throw new HttpclientException(getExceptionMessage(url, "Cannot establish SSL handshake because <" + se.getMessage() + ">"));
        } catch(SocketException e){
            throw new HttpclientException(getExceptionMessage(url, "Cannot establish socket <" + e.getMessage() + ">"));
        } catch(IOException e){
            // A plain IOException is classified by its cause, so an SSL handshake failure wrapped
            // inside one is still reported as a handshake failure.
            Throwable cause = e.getCause();
            if(cause == null){
                throw new HttpclientException(getExceptionMessage(url, "Cannot open connection because <" + e.getMessage() + ">"));
            }else if(cause instanceof SSLHandshakeException) {
                throw new HttpclientException(getExceptionMessage(url, "Cannot establish SSL handshake because <" + cause.getMessage() + ">"));
            } else{
                throw new HttpclientException(getExceptionMessage(url, "Cannot open connection because <" + cause.getMessage() + ">"));
            }
        } finally{
            // The connection manager is shut down whatever the outcome, so the HttpClient passed
            // in serves only this one request.
            if(httpClient != null){
                httpClient.getConnectionManager().shutdown();
            }
        }

        return sdkResult;
    }

    /**
     * Combines two bytes big-endian, masking the second so it stays unsigned. For example, 0x1f
     * and 0x8b give 0x1f00 | 0x8b = 0x1f8b.
     */
    private int getShort(byte[] data) {
        return (data[0] << 8) | data[1] & 0xFF;
    }

    /**
     * 得到形式为字符串的返回消息内容
     *
     * @param response http返回消息
     * @return String 字符串
     */
    protected String getResponseBody(HttpResponse response) {
        StringBuffer sb=null;
        InputStream inStream = null;
        InputStreamReader inStreamRead=null;
        BufferedInputStream bis = null;
        try {
            inStream =  response.getEntity().getContent();
            bis = new BufferedInputStream(inStream);
            // Marking before the peek and resetting after it lets the gzip decoder or the reader
            // see the same two bytes again.
            bis.mark(2);
            // 取前两个字节
            byte[] header = new byte[2];
            int result = bis.read(header);
            // reset输入流到开始位置
            bis.reset();
            // 判断是否是GZIP格式
            int headerData = getShort(header);

            // Gzip 流 的前两个字节是 0x1f8b
            if (result != -1 && headerData == 0x1f8b) {
                SDKLogger.debug("HttpTask use GZIPInputStream  ");
                inStream = new GZIPInputStream(bis);
            } else {
                SDKLogger.debug("HttpTask not use GZIPInputStream url:::");
                inStream = bis;
            }

            inStreamRead = new InputStreamReader(inStream,"UTF-8");
            char[] data = new char[1024];
            int len = 0;
            sb=new StringBuffer();
            // Reads in chunks of up to 1024 chars until the reader reports the end of the stream.
            while((len=inStreamRead.read(data))>0){
                sb.append(data, 0, len);
            }
            return sb.toString();
        } catch (IOException e) {
            // On a read error the method falls through to return an empty string, so a caller sees
            // the same result as for an empty body.
            e.printStackTrace();
        }finally{
            // Closing the reader also closes the streams it wraps. The later closes cover the case
            // where the reader was never created.
            if(inStreamRead!=null){
                try {
                    inStreamRead.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(inStream!=null){
                try {
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(bis!=null){
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Prefixes the request URL, giving text such as the URL followed by " - Unknown host because
     * <reason>".
     */
    protected String getExceptionMessage(String url, String message){
        return url + " - " + message;
    }

}
