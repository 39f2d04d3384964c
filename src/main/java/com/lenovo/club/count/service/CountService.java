/*
 * Calls the count endpoints on the host named by the SDK host system property. One method fetches
 * counts for a list of article ids; the other resets a follower count. Both send the caller's
 * header map, turn an HttpclientException into a MatrixException, and hand the response body to a
 * parser.
 */
package com.lenovo.club.count.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.JsonUtil;
import com.lenovo.club.count.ArticleCountItems;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class CountService {
    /**
     * The host is read once, when the service is constructed, so a later change to the property
     * affects only new instances. If the property is unset, the URL starts with "null".
     */
    private final String GET_ARTICLE_COUNT = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/counts/article";

    private final String RESET_FOLLOWER_COUNT = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/counts/follower_reset";

    public ArticleCountItems getArticleCountByIds(SDKHeaderParams middleParams, String ids) throws MatrixException {
        String json;
        Map<String, String> parameterMap = new HashMap<String, String>(1);
        // Null or empty ids return null without sending any request.
        if ((ids == null) || (ids.equals(""))) return null;

        // ids is sent unchanged as a single parameter.
        parameterMap.put("ids", String.valueOf(ids));
        try
        {
          json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(this.GET_ARTICLE_COUNT)
                  .post(this.GET_ARTICLE_COUNT, middleParams.getHederaMap(), parameterMap).getBody();
        }
        catch (HttpclientException he) {
          // An InvalidKeyException cause is reported as a private-key error; every other client
          // failure is reported as a connect timeout.
          Throwable cause = he.getCause();
          if ((cause != null) && (cause instanceof InvalidKeyException)) {
            throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
          }
          throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return ArticleCountItems.format(json);
    }

    public boolean resetFollowerCount(SDKHeaderParams middleParams) throws MatrixException {
        String json;
        try
        {
          // Sends only the header map, with no parameters, using query rather than post.
          json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(this.RESET_FOLLOWER_COUNT)
                  .query(this.RESET_FOLLOWER_COUNT, middleParams.getHederaMap()).getBody();
        }
        catch (HttpclientException he) {
          Throwable cause = he.getCause();
          if ((cause != null) && (cause instanceof InvalidKeyException)) {
            throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
          }
          throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The boolean comes from JsonUtil.formatToStatus reading the response body.
        return JsonUtil.formatToStatus(json);
    }
}
