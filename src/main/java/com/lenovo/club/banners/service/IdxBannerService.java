/*
 * Fetches banner and button configurations from the club service over HTTP and hands the reply
 * body to the model parsers. Each method builds a parameter map and either encodes it into the URL
 * for a query or sends it with a post call, passing the header map from SDKHeaderParams. The reply
 * is parsed with IdxBanner.format or IdxBanners.format. Transport failures become MatrixException
 * codes: a wrapped InvalidKeyException becomes the private-key error and every other
 * HttpclientException the network-timeout error.
 */
package com.lenovo.club.banners.service;

import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * Title:  IdxBannerService<br/>
 * Description: 提供单个及列表调用形式 IdxBannerService-->IdxBanners<br/>
 */
public class IdxBannerService {

    /*
     *  单个 IdxBanner 数据接口 http://host/service-context/common/button/select_one?id=xx
     *  列表 IdxBanner 数据接口 http://host/service-context/common/button/list?type=1
     */
    private final String SELECT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/select_one";
    /**
     * Each URL is read from the host system property when the service is constructed, so the
     * property must be set before an instance is created; if it is unset, string concatenation
     * produces a URL that begins with "null".
     */
    private final String LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/list";
    /**
     * Endpoint used by listV253.
     */
    private final String LIST_URL_V251 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/listV253";
    /**
     * 异常消息页返回按钮配置接口http://host/service-context/common/button/listV2?type=1
     */
    private final String BUTTON_LIST_V2_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/listV2";

    /**
     * 异常消息页返回按钮配置接口http://host/service-context/common/button/listV3?type=1
     */
    private final String BUTTON_LIST_V3_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/listV3";

    /**
     * 登陆者获取按钮信息
     * url: http://host/service-context/common/button/listV31
     */
    private final String BUTTON_LIST_V31_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/listV31";
    /**
     * select 方法: 用于获取单个轮播图配置数据<br/>
     * <b>子方法：</b> <br/>
     *
     * @param header SDKHeaderParams
     * @param id     使用主键方式进行获取；
     * @return
     * @see SDKHeaderParams
     */
    public IdxBanner select(SDKHeaderParams header, long id) throws MatrixException {
        // The id is sent as its decimal text, so id 42 becomes "42", and the map is encoded into
        // httpUrl before any request is made.
        Map<String, String> parameter = new HashMap<String, String>(1);
        parameter.put("id", String.valueOf(id));
        String httpUrl;
        try {
            httpUrl = StringUtils.getParameterUrl(parameter, SELECT_URL);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure gets its own code and stops the method before the network is
            // touched.
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String bodyStr;
        try {
            // The same URL both selects the client instance from the factory and is the request
            // target; the SDK header values travel as request headers.
            bodyStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
                    httpUrl).query(httpUrl, header.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            // Only a wrapped InvalidKeyException is reported as the private-key error; any other
            // transport failure, whatever its cause, is reported as a network timeout.
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // Parsing is left to IdxBanner.format, and any MatrixException it raises propagates to the
        // caller unchanged.
        return IdxBanner.format(bodyStr);
    }


    /**
     * 远程查询 首页 IdxBanner 数据接口；通过服务器返回的对象进行解析 IdxBanners 对象<br/>
     *
     * @param header SDKHeaderParams
     * @param type   类型
     * @return
     * @see SDKHeaderParams
     */
    public IdxBanners list(SDKHeaderParams header, int type) throws MatrixException {
        // Same request flow as select, with type as the only query parameter.
        Map<String, String> parameter = new HashMap<String, String>(1);
        parameter.put("type", String.valueOf(type));
        String httpUrl;
        try {
            httpUrl = StringUtils.getParameterUrl(parameter, LIST_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String bodyStr;
        try {
            bodyStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
                    httpUrl).query(httpUrl, header.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // A non-zero status in the reply throws a service MatrixException, and a null body returns
        // null instead of an empty IdxBanners.
        return IdxBanners.format(bodyStr);
    }

    /**
     * 通过 listV253 接口查询 IdxBanners
     */
    public IdxBanners listV253(SDKHeaderParams header, int type) throws MatrixException {
        // Identical to list except for the endpoint, so status handling and null results are the
        // same.
        Map<String, String> parameter = new HashMap<String, String>(1);
        parameter.put("type", String.valueOf(type));
        String httpUrl;
        try {
            httpUrl = StringUtils.getParameterUrl(parameter, LIST_URL_V251);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String bodyStr;
        try {
            bodyStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
                    httpUrl).query(httpUrl, header.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return IdxBanners.format(bodyStr);
    }

    /**
     * 异常消息页返回页面URL:http://host/service-context/common/button/listV2?type=1
     *
     * @param header
     * @param type
     * @return
     * @throws MatrixException
     */
    public IdxBanners buttonListV2(SDKHeaderParams header, int type) throws MatrixException {
        // Alongside type, appId and versionCode are taken from the header object and added to the
        // query; the map grows past its initial capacity of 1 as entries are added.
        Map<String, String> parameter = new HashMap<String, String>(1);
        parameter.put("type", String.valueOf(type));
        parameter.put("appId", header.getAppId());//应用标识
        parameter.put("versionCode", header.getVersionCode());//版本号
        String httpUrl;
        try {
            httpUrl = StringUtils.getParameterUrl(parameter, BUTTON_LIST_V2_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String bodyStr;
        try {
            bodyStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
                    httpUrl).query(httpUrl, header.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // The reply has the same status, res and btns shape that IdxBanners.format expects for
        // list.
        return IdxBanners.format(bodyStr);
    }

    /**
     * 异常消息页返回页面URL:http://host/service-context/common/button/listV3
     *
     * @param header
     * @param type
     * @param loginName
     * @return
     * @throws MatrixException
     */
    public IdxBanners buttonListV3(SDKHeaderParams header, int type, String loginName) throws MatrixException {
        // The four values go through the client's post call rather than being encoded into the
        // URL, so there is no encoding step and no UnsupportedEncodingException branch; loginName
        // is passed exactly as given.
        Map<String, String> parameter = new HashMap<String, String>(1);
        parameter.put("type", String.valueOf(type));
        parameter.put("loginName", loginName);
        parameter.put("appId", header.getAppId());//应用标识
        parameter.put("versionCode", header.getVersionCode());//版本号
        String bodyStr;
        try {
            bodyStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
                    BUTTON_LIST_V3_URL).post(BUTTON_LIST_V3_URL, header.getHederaMap(), parameter).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return IdxBanners.format(bodyStr);
    }

    /**
     * 登陆者获取按钮信息
     * url: http://host/service-context/common/button/listV31
     *
     * @param header
     * @param type
     * @param loginName
     * @return
     * @throws MatrixException
     */
    public IdxBanners buttonListV31(SDKHeaderParams header, int type, String loginName) throws MatrixException {
        // Same request shape as buttonListV3, including the post call and the four parameters;
        // only the endpoint differs.
        Map<String, String> parameter = new HashMap<String, String>(1);
        parameter.put("type", String.valueOf(type));
        parameter.put("loginName", loginName);
        parameter.put("appId", header.getAppId());//应用标识
        parameter.put("versionCode", header.getVersionCode());//版本号
        String bodyStr;
        try {
            bodyStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
                    BUTTON_LIST_V31_URL).post(BUTTON_LIST_V31_URL, header.getHederaMap(), parameter).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return IdxBanners.format(bodyStr);
    }
}
