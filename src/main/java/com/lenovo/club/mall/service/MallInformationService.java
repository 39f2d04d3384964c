/*
 * Reads mall news content: a paged news list and the video center listing. Both methods query a
 * URL under the host system property, which is read when an instance is created. They send the
 * caller's header map and pass the body to the bean's format method. A client failure caused by
 * InvalidKeyException becomes a private-key MatrixException; any other client failure becomes a
 * network-timeout one.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.news.NewsTexts;
import com.lenovo.club.mall.beans.news.VideoCenter;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 资讯接口
 */
public class MallInformationService {
    //根据发表时间获取资讯
    private final String INFORMATION_GRT_NEWS_BY_YEAR = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/news/get_news_by_year";
    //视屏资讯中心
    private final String INFORMATION_GRT_VIDEO_CENTER = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/news/video_center";

    /**
     * 根据发表时间获取资讯
     *
     * @param params
     * @param max_id 记录ID
     * @param count  分页记录数
     * @return
     */
    public NewsTexts newsByYear(SDKHeaderParams params, long max_id, int count) throws MatrixException {
        Map<String, String> param = new HashMap<String, String>(2);
        // Negative values are clamped to 0 before sending rather than rejected: a max_id of -5
        // becomes "0", while a count of 20 stays "20".
        param.put("max_id", String.valueOf(max_id < 0 ? 0 : max_id));
        param.put("count", String.valueOf(count < 0 ? 0 : count));
        String url = null;
        try {
            // The two paging values are placed in the URL query string; an encoding failure is
            // reported as the unsupported-encoding error.
            url = StringUtils.getParameterUrl(param, INFORMATION_GRT_NEWS_BY_YEAR);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // An InvalidKeyException cause maps to the private-key error; every other client
            // failure is reported as a network timeout.
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NewsTexts.format(result);
    }

    /**
     * 视屏资讯中心
     * @param params
     * @return
     * @throws MatrixException
     */
    public VideoCenter videoCenter(SDKHeaderParams params) throws MatrixException {
        String result;
        try {
            // No parameters are added, so the fixed endpoint is queried with headers only.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(INFORMATION_GRT_VIDEO_CENTER)
                    .query(INFORMATION_GRT_VIDEO_CENTER, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return VideoCenter.format(result);
    }
}
