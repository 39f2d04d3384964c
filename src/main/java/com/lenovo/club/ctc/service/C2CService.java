/*
 * Calls four C2C endpoints whose URLs are built on a host read from a system property. Three of
 * the calls (home, share activities and user info) go through query, which appends the parameters
 * to the URL and sends the caller's header map. The share link is sent as a form post instead.
 * Each reply body goes to the matching bean's format method, and failure maps client errors to an
 * ExcepFactor.
 */
package com.lenovo.club.ctc.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.ctc.C2CHomeBean;
import com.lenovo.club.ctc.C2CInfo;
import com.lenovo.club.ctc.C2CShareLink;
import com.lenovo.club.ctc.ShareActivities;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * C2C 分享赚：首页、分享活动、分享链接与个人中心入口
 */
public class C2CService {

    /**
     * Read when the service is constructed, so a later change to the property only affects
     * services created afterwards.
     */
    private final String HOST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key());
    private final String HOME_URL = HOST + "/c2c/home";
    private final String SHARE_ACTIVITIES_URL = HOST + "/c2c/share/activities";
    private final String SHARE_LINK_URL = HOST + "/c2c/share/link";
    private final String C2C_INFO_URL = HOST + "/c2c/user/info";

    public C2CHomeBean queryHomeData(SDKHeaderParams params, long uid) throws MatrixException {
        Map<String, String> query = new HashMap<String, String>(1);
        // For uid 42 the request URL becomes HOST + "/c2c/home?uid=42&".
        query.put("uid", String.valueOf(uid));
        return C2CHomeBean.format(query(params, HOME_URL, query));
    }

    public ShareActivities queryShareActivities(SDKHeaderParams params, String plat, int pageSize) throws MatrixException {
        Map<String, String> query = new HashMap<String, String>(2);
        query.put("plat", plat);
        // HashMap keeps no fixed order, so plat and pageSize may appear in either order in the
        // URL.
        query.put("pageSize", String.valueOf(pageSize));
        return ShareActivities.format(query(params, SHARE_ACTIVITIES_URL, query));
    }

    public C2CShareLink getShareLinkUrl(SDKHeaderParams params, String gCode, int channel, String targetUrl,
                                        String targetParams, String endTime) throws MatrixException {
        Map<String, String> form = new HashMap<String, String>(5);
        form.put("gCode", gCode);
        form.put("channel", String.valueOf(channel));
        form.put("targetUrl", targetUrl);
        form.put("targetParams", targetParams);
        form.put("endTime", endTime);
        try {
            return C2CShareLink.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(SHARE_LINK_URL)
                    .post(SHARE_LINK_URL, params.getHederaMap(), form).getBody());
        } catch (HttpclientException e) {
            throw failure(e);
        }
    }

    public C2CInfo queryC2CInfo(SDKHeaderParams params) throws MatrixException {
        // A null map leaves the URL unchanged, so no query string is added.
        return C2CInfo.format(query(params, C2C_INFO_URL, null));
    }

    private static String query(SDKHeaderParams params, String url, Map<String, String> query) throws MatrixException {
        String realUrl;
        try {
            realUrl = StringUtils.getParameterUrl(query, url);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            return LenovoHttpClientFactory.createHttpClientInstanceByUrl(realUrl)
                    .query(realUrl, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw failure(e);
        }
    }

    private static MatrixException failure(HttpclientException e) {
        Throwable cause = e.getCause();
        // Only an InvalidKeyException cause maps to the private-key factor. Every other client
        // failure is reported as a network timeout, whatever its cause, and the original exception
        // is not attached.
        if (cause instanceof InvalidKeyException) {
            return new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
        }
        return new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
    }
}
