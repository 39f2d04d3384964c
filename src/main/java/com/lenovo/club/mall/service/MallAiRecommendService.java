/*
 * Fetches recommended goods for the mall from three endpoints, each built on a host read from a
 * system property. Each public method puts its arguments into a query map and builds a URL with
 * StringUtils.getParameterUrl. It then sends a query with the caller's header map and parses the
 * body with the matching bean's format method. Failures become a MatrixException: an encoding
 * error while building the URL, an HTTP client failure caused by an invalid key, or, for any other
 * client failure, a network timeout.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoods;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class MallAiRecommendService {

    /**
     * 获取推荐地址模板
     */
    private static String AI_RECOMMEND_URL = System.getProperty(
            LenovoHttpClientFactory.SDKProperties.host.key())
            + "/mall/product/intelligentRecommendation";

    /**
     * The host property is read once when the class loads, so changing it later does not affect
     * the two static URLs; if it is unset, string concatenation puts the text null at the start.
     */
    private static String AI_RECOMMEND_NEW_URL = System.getProperty(
            LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/recommendResources/new_recommend_resources";

    /**
     * Unlike the two static URLs, this field is computed for each service instance, so it uses the
     * host property as it stands when the service is constructed.
     */
    private final String MALL_RECOMMEND_V2_URL = System.getProperty(
            LenovoHttpClientFactory.SDKProperties.host.key())
            + "/guess/like/recommendation";

    /**
     * 获取猜你喜欢信息
     *
     * @param header   header
     * @param scenario 场景值
     * @param mainId   商品编号，当前页为商品详情时必传，其余可不传
     * @return 猜你喜欢信息集合
     * @throws MatrixException
     */
    public MallAiRecommendGoods getAiRecommend(SDKHeaderParams header,
                                               String scenario, String mainId) throws MatrixException {
        String url;
        // The capacity of 1 is only an initial size; the map grows when mainId is added.
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("scenario", scenario);
        // mainId is added only when StringUtils.isBlank says it is not blank, while scenario is
        // always put into the map.
        if (!StringUtils.isBlank(mainId)) {
            params.put("mainId", mainId);
        }
        try {
            url = StringUtils.getParameterUrl(params, AI_RECOMMEND_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String response = null;
        try {
            response = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, header.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // Only an InvalidKeyException cause is reported as a key error; every other client
            // failure, including one with no cause, becomes E_NETWORK_CONNECT_TIMEOUT.
            Throwable t = e.getCause();
            if (t != null && t instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return MallAiRecommendGoods.format(response);
    }

    /**
     * 获取猜你喜欢信息
     *
     * @param header   header
     * @param scenario 场景值
     * @param page     页码，小于0时不传
     * @param pageSize 每页数量，小于0时不传
     * @return 猜你喜欢信息集合
     * @throws MatrixException
     */
    public MallAiRecommendGoodsNew getAiRecommendNew(SDKHeaderParams header,
                                                     String scenario, int page, int pageSize) throws MatrixException {
        String url;
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("scenario", scenario);

        // Only negative values are left out, and 0 is still sent; for example, page=0 and
        // pageSize=-1 send scenario and page=0 only.
        if (page >= 0) {
            params.put("page", String.valueOf(page));
        }
        if (pageSize >= 0) {
            params.put("pageSize", String.valueOf(pageSize));
        }
        try {
            url = StringUtils.getParameterUrl(params, AI_RECOMMEND_NEW_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String response = null;
        try {
            response = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, header.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable t = e.getCause();
            if (t != null && t instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        return MallAiRecommendGoodsNew.format(response);
    }

    /**
     * 获取猜你喜欢信息 ,新版(根据推荐位编号)
     */
    public MallAiRecommendGoodsNew getAiRecommendNewV2(SDKHeaderParams header,
                                                       String code, String products, int page, int pageSize) throws MatrixException {
        String url;
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("code", code);
        // products is checked with isEmpty, whereas getAiRecommend checks mainId with isBlank.
        if (!StringUtils.isEmpty(products)) {
            params.put("products", products);
        }

        // page and pageSize are always sent here, negative values included, unlike
        // getAiRecommendNew, which drops negative values.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        try {
            url = StringUtils.getParameterUrl(params, MALL_RECOMMEND_V2_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String response = null;
        try {
            response = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, header.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable t = e.getCause();
            if (t != null && t instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
        // Parsed with the same bean as getAiRecommendNew, so both endpoints' bodies go through one
        // parser.
        return MallAiRecommendGoodsNew.format(response);

    }
}
