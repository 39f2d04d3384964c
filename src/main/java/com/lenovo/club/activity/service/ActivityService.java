/*
 * Sends a lottery draw request to the club server and turns the reply into a LotteryResult. The
 * draw id becomes a query parameter on a fixed endpoint path, and the request carries the caller's
 * SDK headers. Encoding and HTTP failures are mapped to MatrixException codes.
 */
package com.lenovo.club.activity.service;

import com.lenovo.club.activity.LotteryResult;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class ActivityService {


    /**
     * The host is read from the system property each time an ActivityService is constructed. It
     * must therefore be set before creating the service, and later changes do not affect an
     * existing instance.
     */
    private final String LOTTERY_DRAW_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/activity/lotterydrawaddressapp";

    /**
     * 参与抽奖接口.
     *
     * @param sdkHeaderParams sdkHeaderParams.
     * @param drawId          抽奖活动ID.
     * @return 抽奖结果.
     * @throws MatrixException 抛出异常.
     */
    public LotteryResult lotteryDraw(SDKHeaderParams sdkHeaderParams, String drawId) throws MatrixException {
        Map<String, String> paramMapMap = new HashMap<String, String>(1);
        // A null or blank drawId is left out, so the request goes to the bare URL without a drawId
        // parameter.
        if (!StringUtils.isBlank(drawId)) {
            paramMapMap.put("drawId", drawId);
        }

        String realUrl = null;
        try {
            realUrl = StringUtils.getParameterUrl(paramMapMap, LOTTERY_DRAW_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        try {
            String resultStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(realUrl)
                    .query(realUrl, sdkHeaderParams.getHederaMap()).getBody();
            return LotteryResult.format(resultStr);
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
    }
}
