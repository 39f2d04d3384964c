/*
 * Fetches forum data over HTTP and turns the replies into model objects. Every method builds a
 * query map, appends it to one of the fixed endpoint URLs, and sends it with the caller's header
 * map. The body then goes to Forums.format for tree lists or Forum.format for a single forum.
 * Encoding failures and HTTP client failures are mapped to MatrixException codes the same way in
 * each method.
 */
package com.lenovo.club.forums.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.Forums;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumsService {


    /**
     * Each endpoint URL is built once per instance from the host system property, so that property
     * has to be set before the service is constructed; changing it later does not affect an
     * existing instance.
     */
    private final String FORUMS_TREE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/forums/tree";
    private final String FORUMS_TREE_NEW_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/new_forums/tree";
    private final String FORUMS_GET = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/forums/get";
    private final String FORUMS_TREE_URL_V2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/forums_v2/tree";
    private final String FORUMS_GET_V2 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/forums_v2/get";

    /**
     * 获取论坛板块列表
     *
     * @param paramsInstance
     * @return List<Forum>
     */
    public List<Forum> forums(SDKHeaderParams paramsInstance, int model, long uid) throws MatrixException {
        // Only positive model and uid values become query parameters; zero or negative ones are
        // left out, so with model 3 and uid 0 the map holds just model=3.
        Map<String, String> param = new HashMap<String, String>(2);
        if (model > 0) {
            param.put("model", String.valueOf(model));
        }
        if (uid > 0) {
            param.put("uid", String.valueOf(uid));
        }
        String url = "";
        try{
            // An UnsupportedEncodingException while building the URL from the map becomes the
            // unsupported-encoding error code.
            url = StringUtils.getParameterUrl(param, FORUMS_TREE_URL);
        } catch (UnsupportedEncodingException ex) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body = "";
        try {
            // Header values come from paramsInstance.getHederaMap(), so paramsInstance must not be
            // null.
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, paramsInstance.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // An HttpclientException caused by InvalidKeyException is reported as a private-key
            // error; every other cause, or no cause, is reported as a network timeout.
            Throwable ex = e.getCause();
            if ((null != ex) && (ex instanceof InvalidKeyException)) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // A null body gives null from Forums.format and so a null list; a non-zero status is
        // thrown as a service exception.
        Forums forums = Forums.format(body);
        return null == forums ? null : forums.getForums();
    }


    /**
     * 获取论坛板块列表
     *
     * @param paramsInstance
     * @return List<Forum>
     */
    public List<Forum> newForums(SDKHeaderParams paramsInstance, int model, long uid) throws MatrixException {
        // Same flow as forums but against the new_forums tree endpoint, with the same
        // positive-only rule for model and uid.
        Map<String, String> param = new HashMap<String, String>(2);
        if (model > 0) {
            param.put("model", String.valueOf(model));
        }
        if (uid > 0) {
            param.put("uid", String.valueOf(uid));
        }
        String url = "";
        try{
            url = StringUtils.getParameterUrl(param, FORUMS_TREE_NEW_URL);
        } catch (UnsupportedEncodingException ex) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body = "";
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, paramsInstance.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if ((null != ex) && (ex instanceof InvalidKeyException)) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        Forums forums = Forums.format(body);
        return null == forums ? null : forums.getForums();
    }

    /**
     * 获取单个版块信息
     *
     * @param paramsInstance
     * @return Forum
     */
    public Forum get(SDKHeaderParams paramsInstance, long FId) throws MatrixException {
        // The id parameter is sent only when FId is positive; for 0 or less the request goes to
        // the get endpoint with no id.
        Map<String, String> param = new HashMap<String, String>(1);
        if (FId > 0) {
            param.put("id", String.valueOf(FId));
        }
        String url = "";
        try{
            url = StringUtils.getParameterUrl(param, FORUMS_GET);
        } catch (UnsupportedEncodingException ex) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        // Request and parse share one try block, so only HttpclientException is mapped here;
        // anything else thrown by Forum.format propagates unchanged.
        try {
            String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, paramsInstance.getHederaMap()).getBody();
            System.out.println(body);
            // Parsed with Forum.format rather than Forums.format, so the reply is read as a single
            // forum, not a tree.
            return Forum.format(body);
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if ((null != ex) && (ex instanceof InvalidKeyException)) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }


    /**
     * 获取论坛板块列表V2
     *
     * @param paramsInstance
     * @return List<Forum>
     */
    public List<Forum> forums_v2(SDKHeaderParams paramsInstance, int model, long uid) throws MatrixException {
        // V2 tree request with the same parameter rules and error mapping as forums; only the
        // endpoint differs, and the reply goes through the same Forums.format.
        Map<String, String> param = new HashMap<String, String>(2);
        if (model > 0) {
            param.put("model", String.valueOf(model));
        }
        if (uid > 0) {
            param.put("uid", String.valueOf(uid));
        }
        String url = "";
        try{
            url = StringUtils.getParameterUrl(param, FORUMS_TREE_URL_V2);
        } catch (UnsupportedEncodingException ex) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body = "";
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, paramsInstance.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if ((null != ex) && (ex instanceof InvalidKeyException)) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        Forums forums = Forums.format(body);
        return null == forums ? null : forums.getForums();
    }

    /**
     * 获取单个版块信息V2
     *
     * @param paramsInstance
     * @return Forum
     */
    public Forum get_v2(SDKHeaderParams paramsInstance, long FId) throws MatrixException {
        // V2 single-forum request; as in get, a non-positive FId leaves the id parameter out.
        Map<String, String> param = new HashMap<String, String>(1);
        if (FId > 0) {
            param.put("id", String.valueOf(FId));
        }
        String url = "";
        try{
            url = StringUtils.getParameterUrl(param, FORUMS_GET_V2);
        } catch (UnsupportedEncodingException ex) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            String body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, paramsInstance.getHederaMap()).getBody();
            System.out.println(body);
            return Forum.format(body);
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if ((null != ex) && (ex instanceof InvalidKeyException)) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }


}
