/*
 * Builds GET requests for two customer-service robot endpoints, sends them with the SDK header
 * map, and turns the JSON body into a Question or a HistoryList. Each public call fills a fresh
 * parameter map and passes it through getParameterUrl to get an encoded query string. It then
 * creates an HTTP client for that URL and hands the body to the matching format method. Encoding
 * and HTTP failures are both rethrown as MatrixException codes, so callers handle only that one
 * type.
 */
package com.lenovo.club.robot.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.robot.HistoryList;
import com.lenovo.club.robot.Question;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 客服机器人服务类
 * <p/>
 * 处理高度定制的服务(将网络调用与远程服务数据处理整合，并封装成统一的服务)
 */
public class RobotService {

    /**
     * Read once per instance from the SDK host system property, so that property must be set
     * before the service is constructed; a later change does not reach an existing instance.
     */
    private final String URL_MOBILE_ASK = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/mobile_ask";
    private final String URL_NOBILE_LIST = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/mobile_ask/list";


    /**
     * 客服机器人-提问
     *
     * @param param    公共请求参数
     * @param question 问题
     * @param platform 平台(为空时默认android)
     * @throws MatrixException
     */
    public Question mobileAsk(SDKHeaderParams param, String question, String platform) throws MatrixException {
        Map<String, String> urlParams = new HashMap<String, String>(2);
        // A blank question is left out of the query, while a blank platform falls back to android,
        // so every ask request carries a platform.
        if (!StringUtils.isEmpty(question))
            urlParams.put("question", question);
        if (!StringUtils.isEmpty(platform))
            urlParams.put("platform", platform);
        else
            urlParams.put("platform", "android");
        String url = null;
        try {
            url = getParameterUrl(urlParams, URL_MOBILE_ASK);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url,
                    param.getHederaMap()).getBody();
            System.out.println(json);
            return Question.format(json);
        } catch (HttpclientException e) {
            Throwable t = e.getCause();
            // Only an InvalidKeyException cause maps to the private-key error; any other HTTP
            // failure, including one without a cause, is reported as a network timeout.
            if (t != null && t instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }


    /**
     * 客服机器人-提问历史
     *
     * @param param         公共请求参数
     * @param max_asktime   时间
     * @param count         获取条数
     * @throws MatrixException
     */
    public HistoryList mobileList(SDKHeaderParams param, long max_asktime, int count) throws MatrixException {
        Map<String, String> urlParams = new HashMap<String, String>(2);
        // Both numbers go out as their decimal text, e.g. max_asktime 0 and count 10 become
        // max_asktime=0 and count=10.
        if (!StringUtils.isEmpty(String.valueOf(max_asktime)))
            urlParams.put("max_asktime", String.valueOf(max_asktime));
        if (!StringUtils.isEmpty(String.valueOf(count)))
            urlParams.put("count", String.valueOf(count));
        else
            urlParams.put("count", "20");
        String url = null;
        try {
            url = getParameterUrl(urlParams, URL_NOBILE_LIST);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url,
                    param.getHederaMap()).getBody();
            System.out.println(json);
            return HistoryList.format(json);
        } catch (HttpclientException e) {
            Throwable t = e.getCause();
            if (t != null && t instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }




    /**
     * 将参数以 URL 编码拼接到地址后，并清空参数表
     */
    public static String getParameterUrl(Map<String, String> params, String url) throws UnsupportedEncodingException {
        // Appends ?key=value& for each entry in map iteration order, UTF-8 encoding values but not
        // keys and keeping the trailing &. For example, question a b with platform ios on
        // .../mobile_ask gives .../mobile_ask?question=a+b&platform=ios&, or the pairs swapped. A
        // null or empty map returns the URL unchanged.
        StringBuffer sb = new StringBuffer(url);
        if (null != params && !params.isEmpty()) {
            sb.append("?");
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8")).append("&");
            }
            // The caller's map is emptied here, so it holds nothing once the URL is built.
            params.clear();
        }

        return sb.toString();
    }
}
