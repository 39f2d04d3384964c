/*
 * Adds, removes and lists a user's favorited articles through three server endpoints. Each method
 * builds a small form map and posts it with the caller's header map. It maps client failures to a
 * private-key or connect-timeout MatrixException, then parses the body with the matching Favorite
 * or Favorites method. addFavorite and destoryFavorite reject a null or non-positive article id
 * locally, without sending any request.
 */
package com.lenovo.club.favorite.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.favorite.Favorite;
import com.lenovo.club.favorite.Favorites;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 *<p>
 * 收藏业务接口
 *</p>
 */
public class FavoriteService {

    /**
     * All three URLs are fixed per instance from the host system property at construction.
     */
    private final String SHOW_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
                                            + "/favorites/show_user_list";
    private final String DESTORY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
                                               + "/favorites/destory";
    private final String ADD_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
                                           + "/favorites/add";
    
    /**
     * 收藏一篇文章
     * 
     * @param headerParams
     * @param businessId
     *            文章ID
     * @return 收藏的文章对象
     * @throws MatrixException
     */
    public Favorite addFavorite(SDKHeaderParams headerParams, Long businessId) throws MatrixException {
        // No request is made for a missing or non-positive id. The caller gets null, the same
        // value Favorite.format returns for a null body.
        if (businessId == null || businessId.compareTo(Long.valueOf(0)) <= 0) {
            return null;
        }

        Map<String, String> formParams = new HashMap<String, String>(1);
        formParams.put("business_id", String.valueOf(businessId));

        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADD_URL).post(ADD_URL,
                    headerParams.getHederaMap(), formParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            // A client failure caused by InvalidKeyException becomes the private-key error; any
            // other client failure is reported as a connect timeout.
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Favorite.format(result);
    }

    /**
     * 取消一篇文章的收藏
     * 
     * @param headerParams
     * @param businessId
     *            文章ID
     * @return true,false
     * @throws MatrixException
     */
    public boolean destoryFavorite(SDKHeaderParams headerParams, Long businessId) throws MatrixException {
        // As in addFavorite, a bad id short-circuits, here to false, which the caller cannot tell
        // apart from a server answer of false.
        if (businessId == null || businessId.compareTo(Long.valueOf(0)) <= 0) {
            return false;
        }

        Map<String, String> formParams = new HashMap<String, String>(1);
        formParams.put("business_id", String.valueOf(businessId));

        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(DESTORY_URL).post(
                DESTORY_URL, headerParams.getHederaMap(), formParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The boolean comes from the res field of a status 0 reply; a null body or a non-zero
        // status throws instead.
        return Favorite.formatTOstatus(result);
    }

    /**
     * 显示收藏列表（起始：最大起始的收藏id,收藏结束：0），默认每次最大：10个。
     * @param headerParams
     * @param maxId 0，表示首次；
     * @param count
     * @return
     * @throws MatrixException
     */
    public Favorites showFavorites(SDKHeaderParams headerParams, Long maxId, int count) throws MatrixException {
        Map<String, String> formParams = new HashMap<String, String>(1);
        // max_id is sent only when positive, so null or 0 leaves it out and requests the first
        // page.
        if (maxId != null && maxId.compareTo(Long.valueOf(0)) > 0) {
            formParams.put("max_id", String.valueOf(maxId));
        }
        // For example, count 0 or -5 becomes 10, while count 25 is sent unchanged as "25".
        count = (count <= 0 ? 10 : count);// 默认显示10个记录
        formParams.put("count", String.valueOf(count));

        String result = null;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SHOW_URL).post(SHOW_URL,
                headerParams.getHederaMap(), formParams).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Favorites.format returns null for a null body and throws on a non-zero status.
        return Favorites.format(result);
    }
}
