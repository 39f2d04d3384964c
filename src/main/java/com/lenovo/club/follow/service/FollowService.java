/*
 * Wraps the forum-follow endpoints of a remote HTTP service. Each public method puts its arguments
 * into a string map and sends it: create and destroy POST it as form parameters, while show and
 * follows turn it into a GET URL and call query. The response body then goes to the format method
 * of the return type. All endpoint URLs are fixed when an instance is built, from the host system
 * property, so that property must be set before construction. Client failures surface as
 * MatrixException codes.
 */
package com.lenovo.club.follow.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.follow.Follow;
import com.lenovo.club.follow.Follows;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 关注
 * Service
 */
public class FollowService {
    /**
     * The host property is read once per instance, at construction. If it is unset,
     * System.getProperty returns null and this URL becomes "null/follow/create". The other three
     * URL fields follow the same rule.
     */
    private final String CREATE = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/follow/create";
    private final String DESTORY = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/follow/destroy";
    private final String FOLLOWS=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/follow/follows";
    private final String SHOW=System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/follow/show";


    /**
     * 关注论坛
     * @param sdkHeaderParams
     * @return
     */
    public Follow addFollow(SDKHeaderParams sdkHeaderParams, Long forumId) throws MatrixException {
        // source_id is always sent as the fixed text "1". forumId has no null check here, so a
        // null value goes out as the string "null" through String.valueOf, unlike destroy and
        // show, which reject it.
        Map<String, String> pars = new HashMap<String, String>(2);
        pars.put("forum_id", String.valueOf(forumId));
        pars.put("source_id", "1");
        String body;
        try {
            // The same URL both picks the client instance and is the POST target. The header map
            // from sdkHeaderParams travels with the request.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(CREATE)
                    .post(CREATE,sdkHeaderParams.getHederaMap(),pars).getBody();
        } catch (HttpclientException e) {
            // A client error whose cause is an InvalidKeyException is reported as a private key
            // problem. Every other client error, whatever its cause, is reported as a connect
            // timeout. In this class only addFollow makes this distinction.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return Follow.format(body);
    }

    /**
     * 解除关注
     * @param sdkHeaderParams
     * @param forumId
     * @return
     * @throws MatrixException
     */
    public Follow destroy(SDKHeaderParams sdkHeaderParams, Long forumId) throws MatrixException {
        // Null is rejected before the map is built, so a missing id never reaches the network.
        if (forumId == null)
            throw new MatrixException(ExcepFactor.PARAMETER_NOT_NULL);

        Map<String, String> pars = new HashMap<String, String>(1);
        pars.put("forum_id", String.valueOf(forumId));
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(DESTORY)
                    .post(DESTORY,sdkHeaderParams.getHederaMap(), pars).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Follow.format(body);
    }

    /**
     * 获取关注详细
     *
     * @param sdkHeaderParams
     * @return
     */
    public Follow show(SDKHeaderParams sdkHeaderParams, Long forumId) throws MatrixException {
        if(forumId==null)
            throw new MatrixException(ExcepFactor.PARAMETER_NOT_NULL);

        Map<String, String> pars = new HashMap<String, String>(1);
        pars.put("forum_id", String.valueOf(forumId));
        String url;
        try {
            // The parameters are combined with the base URL by getParameterUrl. An encoding
            // failure there becomes E_UNSUPPORTED_ENCODING before any request is sent.
            url = StringUtils.getParameterUrl(pars, SHOW);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            // The built URL serves both to choose the client and as the query target. Only the URL
            // and the headers are sent.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Follow.format(body);
    }

    /**
     * 获取关注的论坛列表
     * @param sdkHeaderParams
     * @return
     */
    public Follows follows(SDKHeaderParams sdkHeaderParams, Long uid) throws MatrixException {
        // follows is keyed by user id rather than forum id and returns the list type Follows,
        // parsed by Follows.format.
        if(uid==null)
            throw new MatrixException(ExcepFactor.PARAMETER_NOT_NULL);
        Map<String, String> pars = new HashMap<String, String>(1);
        pars.put("uid", String.valueOf(uid));
        String url;
        try {
            url = StringUtils.getParameterUrl(pars,FOLLOWS);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Follows.format(body);
    }
}
