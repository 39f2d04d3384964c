package com.lenovo.club.commons.http;

import com.lenovo.club.commons.http.exception.HttpclientException;

import java.util.Map;

/**
 * 请求封装
 **/
public interface IHttpClient {

    /**
     * 具体每个组件指定的名称 传递给MultPart
     */
    public final static String KEY_FILE_DEFAULT_NAME = "KEY_FILE_DEFAULT_NAME";

    /**
     * GET 请求
     * @param uri URL
     * @param headers         Headers
     * @return SDKHttpResponse
     * @throws HttpclientException
     */
    SDKHttpResponse query(String uri,Map<String, String> headers) throws HttpclientException;

    /**
     * POST
     * @param uri URL
     * @param params          json/String
     * @param headers         Headers
     * @param form true ,form   false json
     * @return SDKHttpResponse
     * @throws HttpclientException
     */
    SDKHttpResponse post(String uri,Map<String, String> headers,Map<String, String> params, boolean form) throws HttpclientException;

    /**
     * POST
     * @param uri URL
     * @param params          json/String
     * @param headers         Headers
     * @return SDKHttpResponse
     * @throws HttpclientException
     */
    SDKHttpResponse post(String uri,Map<String, String> headers,Map<String, String> params) throws HttpclientException;



    /**
     * 上传 文件
     * @param uri URL
     * @param params           PARAMETER
     * @param files            dont have file_field_key
     * @param headers          Headers
     * @return SDKHttpResponse
     * @throws HttpclientException Http Exception
     */
    SDKHttpResponse upload(String uri,
                           Map<String, String> headers,
                           Map<String, String> params,
                           Map<String, byte[]> files) throws HttpclientException;


    /**
     * 设置链接超时、读取超时时间！
     * @param connTimeOut 连接超时 单位毫秒
     * @param readTimeOut  读取超时 单位毫秒
     */
    void setTimeOutParams(int connTimeOut, int readTimeOut);

}
