/*
 * Sends requests to the club server's common endpoints and turns each reply body into a typed
 * result, using SDK header values and a few arguments. Each request method takes the same path. It
 * builds a parameter map and either appends it to a fixed endpoint URL with
 * StringUtils.getParameterUrl, uses the URL unchanged, or posts the map as a form body. It then
 * fetches through a client that LenovoHttpClientFactory picks for that URL and passes the body
 * string to the result type's static format method. Failures leave only as MatrixException:
 * encoding problems become E_UNSUPPORTED_ENCODING, and HTTP failures become
 * E_PRIVATE_KEY_EXCEPTION or E_NETWORK_CONNECT_TIMEOUT.
 */
package com.lenovo.club.common.service;

import com.lenovo.club.common.Domain;
import com.lenovo.club.common.LoginTips;
import com.lenovo.club.common.PosterData;
import com.lenovo.club.common.PrivacyPolicyInfo;
import com.lenovo.club.common.ShareCodeProductInfo;
import com.lenovo.club.common.SplashAd;
import com.lenovo.club.common.SsoCookie;
import com.lenovo.club.common.UserCenterBtns;
import com.lenovo.club.common.UserCenterMoreBtns;
import com.lenovo.club.common.UserCenterOrderBtns;
import com.lenovo.club.common.UserCenterTitleConfig;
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

public class CommonService {
    /**
     * Each endpoint URL is fixed when the service is constructed, by prefixing the value of the
     * system property named by SDKProperties.host. That property must be set before an instance is
     * created: System.getProperty returns null for an unset key, and string concatenation would
     * then produce a URL that starts with the text "null".
     */
    private final String OPEN_AD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/open_ad";

    private final String GET_COOKIE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/get_cookie";

    private final String BUTTON_UC_MORE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/listMore";

    private final String BUTTON_UC_LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/listUC";

    private final String BUTTON_UC_LIST_TWO_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/button/listUC2";

    private final String HOME_LOGIN_TIPS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/loginprompt/get_login_prompt_info";

    private final String DOMAIN_TIPS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/domain/get";

    private final String POSTER_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/common/button/uc/poster";

    private final String USERCENTER_TITLE_CONFIG = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/common/button/uc/title";

    private final String GET_INFO_WITH_SHARE_CODE = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mapi/v2/spread/siteSpread/getCommend";

    private final String PRIVACY_POLICY_INFO_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/privacyPolicy/getInfo";

    /**
     * 启动大图广告
     */
    public SplashAd openAd(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        // Delegates with ad type 0, so the splash request still sends a type parameter, with value
        // 0, instead of leaving it out.
        return openAd(sdkHeaderParams, 0);
    }

    /**
     * 公共广告
     *
     * @param adType          广告类型
     */
    public SplashAd openAd(SDKHeaderParams sdkHeaderParams, int adType) throws MatrixException {
        // The ad type is the only query parameter and is turned into a string before
        // getParameterUrl encodes it into the URL.
        Map<String, String> map = new HashMap<String, String>(1);
        map.put("type", String.valueOf(adType));
        String url;
        try {
            url = StringUtils.getParameterUrl(map, OPEN_AD_URL);
        } catch (UnsupportedEncodingException e1) {
            // The encoding failure is replaced by a MatrixException code, and the original
            // exception is not attached to it.
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String splashAdStr;
        try {
            // The client is chosen from the full URL and sends the SDK header map with the query;
            // only the response body string is kept and passed to SplashAd.format.
            splashAdStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // An HttpclientException caused by InvalidKeyException is reported as
            // E_PRIVATE_KEY_EXCEPTION. Any other cause, or no cause at all, is reported as
            // E_NETWORK_CONNECT_TIMEOUT. Most of the methods below repeat this same mapping.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SplashAd.format(splashAdStr);
    }

    /**
     * 获得cookie
     */
    public SsoCookie getCookie(SDKHeaderParams sdkHeaderParams, String cerpPassport) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(1);
        // The passport value is sent as the cerp_passport query parameter, and getParameterUrl
        // handles its encoding.
        map.put("cerp_passport", cerpPassport);
        String url;
        try {
            url = StringUtils.getParameterUrl(map, GET_COOKIE_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String cookieStr;
        try {
            cookieStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return SsoCookie.format(cookieStr);
    }

    /**
     * 返回用户中心页面按钮配置。
     */
    public UserCenterBtns getUserCenterConfig(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        // appId and versionCode are read from the header params and also sent as query parameters
        // of the listUC request.
        map.put("appId", sdkHeaderParams.getAppId());
        map.put("versionCode", sdkHeaderParams.getVersionCode());
        String url;

        try {
            url = StringUtils.getParameterUrl(map, BUTTON_UC_LIST_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String configStr;
        try {
            configStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return UserCenterBtns.format(configStr);
    }

    /**
     * Convenience overload that takes appId and versionCode from the header params. The
     * three-argument form lets a caller ask for another app or version while still sending these
     * headers.
     */
    public UserCenterOrderBtns getUserCenterTwoConfig(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        return getUserCenterTwoConfig(sdkHeaderParams, sdkHeaderParams.getAppId(), sdkHeaderParams.getVersionCode());
    }

    /**
     * 返回用户中心页面按钮配置。
     */
    public UserCenterOrderBtns getUserCenterTwoConfig(SDKHeaderParams sdkHeaderParams, String appId, String versionCode) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        // Unlike getUserCenterConfig, the query values come from the arguments rather than from
        // sdkHeaderParams. This call targets the listUC2 endpoint and parses the reply with
        // UserCenterOrderBtns.
        map.put("appId", appId);
        map.put("versionCode", versionCode);
        String url;
        try {
            url = StringUtils.getParameterUrl(map, BUTTON_UC_LIST_TWO_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String configStr;
        try {
            configStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return UserCenterOrderBtns.format(configStr);
    }

    /**
     * 返回用户中心页面的“更多”栏目
     */
    public UserCenterMoreBtns getUserCenterMoreConfig(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        // Sends the same appId and versionCode query as getUserCenterConfig, but to the listMore
        // endpoint.
        map.put("appId", sdkHeaderParams.getAppId());
        map.put("versionCode", sdkHeaderParams.getVersionCode());
        String url;
        try {
            url = StringUtils.getParameterUrl(map, BUTTON_UC_MORE_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String configStr;
        try {
            configStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return UserCenterMoreBtns.format(configStr);
    }

    /**
     * 登录提示。
     *
     * @param pageType        登录提示页面类型，0 时不带此参数
     */
    public LoginTips getLoginTips(SDKHeaderParams sdkHeaderParams, int pageType) throws MatrixException {
        String url;
        // A pageType parameter is sent only when pageType is positive; 0 or a negative value
        // requests the bare URL. For example, pageType 2 adds pageType with value 2, while the
        // one-argument overload passes 0 and adds nothing.
        if(pageType>0){
            Map<String,String> map = new HashMap<String, String>(1);
            map.put("pageType", String.valueOf(pageType));
            try {
                url = StringUtils.getParameterUrl(map, HOME_LOGIN_TIPS);
            } catch (UnsupportedEncodingException e1) {
                throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
            }
        }else {
            // With no parameters there is nothing to encode, so this branch cannot raise
            // E_UNSUPPORTED_ENCODING.
            url = HOME_LOGIN_TIPS;
        }

        String loginTipsStr;
        try {
            loginTipsStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return LoginTips.format(loginTipsStr);
    }

    /**
     * 登录提示。
     */
    public LoginTips getLoginTips(SDKHeaderParams sdkHeaderParams) throws MatrixException {

        // Passing 0 makes the request go to the login prompt endpoint without a pageType
        // parameter.
        return getLoginTips(sdkHeaderParams, 0);
    }

    public Domain domain(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        String domainStr;
        try {
            // The domain endpoint takes no parameters, so the constant URL is queried directly and
            // there is no encoding step.
            domainStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(DOMAIN_TIPS).query(DOMAIN_TIPS, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Domain.format(domainStr);
    }

    /**
     * 获取海报封面
     */
    public PosterData getPoster(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        Map<String,String> map = new HashMap<String, String>(1);
        // Sends the same appId and versionCode pair as the user center button requests.
        map.put("appId",sdkHeaderParams.getAppId());
        map.put("versionCode",sdkHeaderParams.getVersionCode());

        String url;
        try {
            url = StringUtils.getParameterUrl(map, POSTER_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String posterStr;
        try {
            posterStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // Here every HttpclientException, whatever its cause, is reported as
            // E_NETWORK_CONNECT_TIMEOUT; the private-key case handled by the other methods is not
            // told apart.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PosterData.format(posterStr);
    }

    /**
     * 获得UC层配置标题。
     */
    public UserCenterTitleConfig getUserCenterTitleConfig(SDKHeaderParams sdkHeaderParams) throws MatrixException{
        // The title endpoint takes no parameters, so the constant URL is used as-is.
        String url = USERCENTER_TITLE_CONFIG;
        String configStr;
        try {
            configStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return UserCenterTitleConfig.format(configStr);
    }

    /**
     * 获得分享码对应商品信息列表
     * @param shareCode 分享码
     */
    public ShareCodeProductInfo getInfoWithShareCode(SDKHeaderParams sdkHeaderParams, String shareCode) throws MatrixException{
        Map<String,String>map = new HashMap<String, String>(1);
        // The share code is sent as the form field commends.
        map.put("commends",shareCode);
        String url = GET_INFO_WITH_SHARE_CODE;
        String shareInfoStr;
        try {
            // This request is a POST that carries the map as the body instead of a query string,
            // so there is no URL encoding step and no E_UNSUPPORTED_ENCODING path.
            shareInfoStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).post(url, sdkHeaderParams.getHederaMap(),map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return ShareCodeProductInfo.format(shareInfoStr);
    }

    /**
     * 获取隐私协议详细信息
     */
    public PrivacyPolicyInfo getPrivacyPolicyInfo(SDKHeaderParams sdkHeaderParams) throws MatrixException{
        // The privacy policy endpoint takes no parameters, and its body is parsed by
        // PrivacyPolicyInfo.format.
        String url = PRIVACY_POLICY_INFO_URL;
        String policyInfoStr;
        try {
            policyInfoStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PrivacyPolicyInfo.format(policyInfoStr);
    }
}
