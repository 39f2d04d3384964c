/*
 * Fetches the link where a buyer fills in a service reservation for an order. It sends the order
 * code and source as query parameters in a GET to the order endpoint with the caller's headers,
 * then parses the reply into a ServiceReservationLink.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.ServiceReservationLink;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class MallCompleteService {
    /**
     * The host comes from a system property read once when the class loads, so it must be set
     * before this class is first used; later changes are not seen.
     */
    private static String GET_SERVICE_RESERVATION_LINK = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/shop/v3/order/get/serviceReservationLink";

    /**
     * 获取订单服务预约填写链接
     *
     * @param source    0:pc 1:wap 2:android 3:ios
     * @throws MatrixException
     */
    public ServiceReservationLink getServiceReservationLink(SDKHeaderParams params, String orderCode, String source) throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("orderCode", orderCode);
        map.put("source", source);

        String resultUrl;
        try {
            // Joins the two parameters onto the base address; an encoding failure is reported as
            // an unsupported-encoding error.
            resultUrl = StringUtils.getParameterUrl(map, GET_SERVICE_RESERVATION_LINK);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String serviceReservationLinkStr;
        try {
            serviceReservationLinkStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(
                    resultUrl).query(resultUrl, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // A cause of InvalidKeyException is reported as a private-key error; every other
            // client failure is reported as a connect timeout, whatever its real cause.
            Throwable action = e.getCause();
            if (action != null && action instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return ServiceReservationLink.format(serviceReservationLinkStr);
    }
}
