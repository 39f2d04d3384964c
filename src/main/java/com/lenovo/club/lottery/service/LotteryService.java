/*
 * Calls the lottery endpoints and turns their replies into beans. show and list build a GET URL
 * with query parameters through StringUtils.getParameterUrl and parse the reply with Option.format
 * and LuckList.format. lottery posts the type as a form field and parses the reply with
 * PrizeResult.format. Each method maps an HttpclientException the same way: an InvalidKeyException
 * cause gives the private-key error, and any other failure gives the network-timeout error.
 * MatrixExceptions thrown by the parsers reach the caller unchanged.
 */
package com.lenovo.club.lottery.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.lottery.LuckList;
import com.lenovo.club.lottery.Option;
import com.lenovo.club.lottery.PrizeResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/*
 * <p>Description: 抽奖请求</p>
 */
public class LotteryService {

    /**
     * The three URLs read the host property once at construction, so it must be set before the
     * service is created.
     */
    private final String OPTION_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lottery/show";

    private final String PRIZE_LOTTERY_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lottery";

    private final String LOTTERY_LIST_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/lottery/list";

    /**
     * <p>展示抽奖示例</p>
     *
     * @param offdeskey 请求头参数
     * @param type      类型
     * @return Option 展示奖品
     * @throws MatrixException 请求或解析失败
     */
    public Option show(SDKHeaderParams offdeskey, int type) throws MatrixException {
        Map<String, String> urlParams = new HashMap<String, String>(1);

        urlParams.put("type", String.valueOf(type));

        String url;
        try {
            // An encoding failure while building the query string becomes the unsupported-encoding
            // error.
            url = StringUtils.getParameterUrl(urlParams, OPTION_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        try {
            String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, offdeskey.getHederaMap()).getBody();
            return Option.format(json);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }

    /**
     * <p>抽奖</p>
     *
     * @param offdeskey 请求头参数
     * @param type      类型
     * @return 抽奖结果
     * @throws MatrixException 请求或解析失败
     */
    public PrizeResult lottery(SDKHeaderParams offdeskey, int type) throws MatrixException {

        Map<String, String> params = new HashMap<String, String>();
        // Sent as a form field in the POST body, not in the URL, unlike show and list.
        params.put("type", String.valueOf(type));


        // 请求服务端接口
        try {
            String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PRIZE_LOTTERY_URL)
                    .post(PRIZE_LOTTERY_URL, offdeskey.getHederaMap(), params).getBody();
            // A non-zero status in the reply is thrown here as a MatrixException by
            // PrizeResult.format, outside the catch below, so it is not remapped to the network
            // error.
            return PrizeResult.format(json);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }

    /**
     * <p>获奖名单</p>
     *
     * @param offdeskey 请求头参数
     * @param max_id    最近更新id，小于等于0时按0处理
     * @param type      类型
     * @param count     获奖人数，小于等于0时按10处理
     * @return 幸运用户列表
     * @throws MatrixException 请求或解析失败
     */
    public LuckList list(SDKHeaderParams offdeskey, long max_id, int type, long count) throws MatrixException {

        Map<String, String> urlParams = new HashMap<String, String>(1);

        // Out-of-range arguments are normalized before the URL is built: list(h, -5, 2, 0) sends
        // max_id=0, type=2 and count=10.
        if (count <= 0) count = 10;
        if (max_id <= 0) max_id = 0;

        urlParams.put("max_id", String.valueOf(max_id));
        urlParams.put("type", String.valueOf(type));
        urlParams.put("count", String.valueOf(count));

        String url;
        try {
            url = StringUtils.getParameterUrl(urlParams, LOTTERY_LIST_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        try {
            String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, offdeskey.getHederaMap()).getBody();
            // A null body makes this return null, as LuckList.format does for null.
            return LuckList.format(json);
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }
}
