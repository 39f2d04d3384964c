/*
 * Posts a like for one article to the configured host and parses the reply into a Like. Any
 * HttpclientException becomes a MatrixException: a private-key error when its cause is an
 * InvalidKeyException, and a connect-timeout error otherwise.
 */
package com.lenovo.club.likes.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.likes.Like;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class LikeService {
    /**
     * Built once per instance. If the host property is unset, string concatenation gives a URL
     * starting with "null".
     */
    private final String ADD_LIKE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/likes/add";

    public Like add(SDKHeaderParams shp, Long articleId) throws MatrixException {

        Map<String, String> params = new HashMap<String, String>(1);
        params.put("article_id", String.valueOf(articleId));
        String result = null;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_LIKE_URL)
                    .post(ADD_LIKE_URL, shp.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return Like.format(result);
    }

}
