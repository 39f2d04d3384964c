/*
 * Wraps a set of home-page HTTP endpoints as typed calls. Each public method builds a query map
 * from its arguments, appends it to a fixed endpoint URL, sends the request with the caller's
 * SDKHeaderParams headers, and passes the response body to the matching result type's static
 * format method. No state is shared between calls beyond the endpoint strings, and no call order
 * is required. Most methods use a GET through query; setHomeGradeAdd posts a form map instead, and
 * getProtocolMapping sends no parameters. Every HttpclientException becomes a MatrixException
 * whose factor depends only on whether its cause is an InvalidKeyException.
 */
package com.lenovo.club.home.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.home.CommonBottoms;
import com.lenovo.club.home.CommonTopNav;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeFeed;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.ProtocolMapping;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * Apart from its final URL fields the class holds no state, so one instance can serve any number
 * of calls in any order.
 */
public class HomeService {
    /**
     * Each URL field reads the host system property once, when the instance is constructed. The
     * property must therefore be set before construction, and changing it later leaves existing
     * instances on the old host. If the property is missing, System.getProperty returns null and
     * concatenation yields a URL that starts with the text "null".
     */
    private final String HOME_COMMONTOP_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/top";
    private final String NEW_HOME_COMMONTOP_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/top_v2";
    private final String HOME_ALL_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/home/all";
    /**
     * Used by both getHomeAllV2 overloads and by getServiceAllV2, which differ only in the query
     * parameters they attach.
     */
    private final String HOME_ALL_URL_V2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/home/all_v2";
    private final String HOME_COMMONBOTTOM_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/bottom";
    private final String HOME_SECKILL_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/home/seckill";
    private final String HOME_FEED_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/home/feed";
    private final String HOME_FEED_V2_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/home/new_feed";
    private final String HOME_FEED_PAGE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/page/feed";

    /**
     * Unlike the other endpoints, this one is used with post in setHomeGradeAdd, so its parameters
     * travel in the request body rather than the query string.
     */
    private final String HOME_GRADE_ADD = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/app_evaluation/add";
    /**
     * Requested without any query parameters; only the headers vary from call to call.
     */
    private final String PROTOCOL_MAPPING = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/protocol_mapping/get";
    private final String LIST_BY_CITY = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/servicecenter/list_by_city";

    /**
     * 首页顶部导航
     */
    public CommonTopNav getCommonTop(SDKHeaderParams params, int appid, int versionCode) throws MatrixException {
        // Both ints are sent as decimal strings; for example, appid 7 and versionCode 120 become
        // "7" and "120".
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("appId", String.valueOf(appid));
        map.put("versionCode", String.valueOf(versionCode));
        // 带有参数的url
        String requestUrl = null;
        try {
            // Uses the _v2 top-navigation path. StringUtils.getParameterUrl appends the map to it,
            // and an encoding failure there is reported as E_UNSUPPORTED_ENCODING before any
            // network call is made.
            requestUrl = StringUtils.getParameterUrl(map, NEW_HOME_COMMONTOP_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            // The client is chosen from the full request URL, and the same URL is passed again to
            // query together with the header map from params. A null params throws
            // NullPointerException here, and this method does not catch it.
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            // Parsing sits inside the try, but only HttpclientException is caught, so any other
            // exception thrown by format reaches the caller unchanged.
            return CommonTopNav.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            // Only an InvalidKeyException cause is singled out; it maps to
            // E_PRIVATE_KEY_EXCEPTION.
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            // Every other HTTP failure, whatever its cause, is reported as a connection timeout,
            // so the factor alone does not tell callers which transport error occurred.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 首页模块
     */
    public HomeAll getHomeAll(SDKHeaderParams params, int appid, int versionCode) throws MatrixException {
        // Same request shape as getCommonTop, aimed at the home/all path and parsed into HomeAll.
        // The four-argument overload further down adds a type parameter to the same path.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("appId", String.valueOf(appid));
        map.put("versionCode", String.valueOf(versionCode));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_ALL_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeAll.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 首页模块
     */
    public HomeAll getHomeAllV2(SDKHeaderParams params, int appid, int versionCode) throws MatrixException {
        // Version-2 counterpart of getHomeAll. It sends the same appId and versionCode parameters
        // to the all_v2 path and parses the response with the same HomeAll.format.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("appId", String.valueOf(appid));
        map.put("versionCode", String.valueOf(versionCode));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_ALL_URL_V2);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeAll.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    public HomeAll getServiceAllV2(SDKHeaderParams params, int appid, int versionCode, int type, int pageType) throws MatrixException {
        // Targets the same all_v2 path as getHomeAllV2 and is set apart only by its extra type and
        // pageType parameters. The map's capacity of 4 matches the four entries put into it.
        Map<String, String> map = new HashMap<String, String>(4);
        map.put("appId", String.valueOf(appid));
        map.put("versionCode", String.valueOf(versionCode));
        map.put("type", String.valueOf(type));
        map.put("pageType", String.valueOf(pageType));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_ALL_URL_V2);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeAll.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 首页底部导航
     */
    public CommonBottoms getComonBottom(SDKHeaderParams params, int appid, int versionCode) throws MatrixException {
        // Bottom-navigation request. It takes the same two parameters as the top-navigation call
        // and parses the result into CommonBottoms.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("appId", String.valueOf(appid));
        map.put("versionCode", String.valueOf(versionCode));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_COMMONBOTTOM_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return CommonBottoms.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    public HomeModule seckill(SDKHeaderParams params, int appId, int versionCode) throws MatrixException {
        // Two-parameter form of seckill. The overload below calls the same path with type and
        // modVersion added, so the server receives either two or four parameters.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("appId", String.valueOf(appId));
        map.put("versionCode", String.valueOf(versionCode));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_SECKILL_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeModule.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    public HomeModule seckill(SDKHeaderParams params, int appId, int versionCode, int type,
                              String modVersion) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("appId", String.valueOf(appId));
        map.put("versionCode", String.valueOf(versionCode));
        map.put("type", String.valueOf(type));
        // modVersion is stored as given, so a null argument enters the map as null. The int
        // arguments, by contrast, are always converted to text.
        map.put("modVersion", modVersion);
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_SECKILL_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeModule.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    public HomeAll getHomeAll(SDKHeaderParams params, int appid, int versionCode, int type) throws MatrixException {
        // Overload of getHomeAll that adds type to the home/all query; with type 2 the map holds
        // appId, versionCode and type "2".
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("appId", String.valueOf(appid));
        map.put("versionCode", String.valueOf(versionCode));
        map.put("type", String.valueOf(type));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_ALL_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeAll.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    public HomeAll getHomeAllV2(SDKHeaderParams params, int appid, int versionCode, int type) throws MatrixException {
        // Overload of getHomeAllV2 that adds type; its map capacity of 3 matches its three
        // entries.
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("appId", String.valueOf(appid));
        map.put("versionCode", String.valueOf(versionCode));
        map.put("type", String.valueOf(type));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_ALL_URL_V2);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeAll.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 数据流
     */
    public HomeFeed feed(SDKHeaderParams params, String code, int page, int pageSize) throws MatrixException {
        // code is stored unconverted, while page and pageSize become decimal strings; for example,
        // page 1 and pageSize 20 are sent as "1" and "20". No paging arithmetic is done here; the
        // values go to the server as given.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("code", code);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_FEED_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeFeed.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 新版数据流
     */
    public HomeFeedV2 feedV2(SDKHeaderParams params, String code, int page, int pageSize) throws MatrixException {
        // Takes the same three parameters as feed, sends them to the new_feed path, and parses the
        // response with HomeFeedV2.format instead of HomeFeed.format.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("code", code);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_FEED_V2_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeFeedV2.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 分页数据流
     */
    public HomeFeedV2 feedPage(SDKHeaderParams params, String code, int page, int pageSize) throws MatrixException {
        // Shares its parameters and result type with feedV2; only the endpoint, page/feed,
        // differs. Callers can therefore switch between the two without changing how they handle
        // the result.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("code", code);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, HOME_FEED_PAGE_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            return HomeFeedV2.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 应用评分
     */
    public HomeModule setHomeGradeAdd(SDKHeaderParams params, int score, int appid) throws MatrixException {
        // The app id is sent under the lower-case key "appid" rather than the "appId" used by the
        // GET methods. versionCode comes from the header params, not from an argument.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("score", String.valueOf(score));
        paramsMap.put("appid", String.valueOf(appid));
        paramsMap.put("versionCode", params.getVersionCode());
        String body = null;
        try {
            // POSTs paramsMap as form data to the bare endpoint. No query URL is built, so there
            // is no UnsupportedEncodingException step before the request.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(HOME_GRADE_ADD).post(HOME_GRADE_ADD, params.getHederaMap(), paramsMap).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
        // Parsing runs after the try block, so only the HTTP call's HttpclientException is
        // translated; anything thrown by HomeModule.format reaches the caller as thrown.
        return HomeModule.format(body);
    }

    /**
     * 首页协议映射
     */
    public ProtocolMapping getProtocolMapping(SDKHeaderParams params) throws MatrixException {
        try {
            // The URL carries no parameters, so the constant is used directly both to choose the
            // client and as the request URL.
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PROTOCOL_MAPPING).query(PROTOCOL_MAPPING, params.getHederaMap()).getBody();
            return ProtocolMapping.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

    /**
     * 按城市查询服务中心
     */
    public HomeModule getListByCity(SDKHeaderParams params, String user_lat, String user_lng, String city_code, String city_name) throws MatrixException {
        // user_lat is stored as given, while the other three strings pass through String.valueOf,
        // which turns null into the text "null". A null city_code is therefore stored as "null",
        // whereas a null user_lat stays null in the map.
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("user_lat", user_lat);
        map.put("user_lng", String.valueOf(user_lng));
        map.put("city_code", String.valueOf(city_code));
        map.put("city_name", String.valueOf(city_name));
        // 带有参数的url
        String requestUrl = null;
        try {
            requestUrl = StringUtils.getParameterUrl(map, LIST_BY_CITY);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            final String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(requestUrl).query(requestUrl, params.getHederaMap()).getBody();
            // The service-center list is parsed with HomeModule.format, the same parser used by
            // seckill and setHomeGradeAdd.
            return HomeModule.format(body);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);

        }
    }

}
