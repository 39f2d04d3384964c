/*
 * Asks the goods-stock service for the data of the in-store pickup confirmation layer on a product
 * page and returns the raw JSON body. getStoreLayerInfo puts its eight arguments into query
 * parameters, builds the URL, sends a GET with the caller's headers, and turns client failures
 * into MatrixException codes.
 */
package com.lenovo.club.mall.service;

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

/**
 * The endpoint field is an instance field, so the host system property is read each time an
 * instance is created, not once per class load.
 */
public class MallOMOService {
    // 全渠道商品内页进店自提确认悬浮层接口数据
    private final String MALL_STORE_LAYER_INFO = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/touch/v3/goods/stock/storeLayerInfo";

    public String getStoreLayerInfo(SDKHeaderParams headParams, int deliveryType, String gcode, int geoType,
                                    String addressId, String storeId, String latitude, String longitude, String cityName)
            throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(12);
        // deliveryType and geoType are turned into text because the map holds only strings.
        map.put("deliveryType", String.valueOf(deliveryType));
        map.put("gcode", gcode);
        map.put("geoType", String.valueOf(geoType));
        map.put("addressId", addressId);
        map.put("storeId", storeId);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("cityName", cityName);

        String resultUrl = null;
        try {
            // An encoding failure while building the query string is reported as an
            // unsupported-encoding error.
            resultUrl = StringUtils.getParameterUrl(map, MALL_STORE_LAYER_INFO);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String json;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(resultUrl).query(resultUrl,
                    headParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // An InvalidKeyException cause becomes a private-key error; any other client failure
            // becomes a connect-timeout error.
            Throwable action = e.getCause();
            if (action != null && action instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // The body is returned with no status check, so an error reply from the service reaches
        // the caller as ordinary JSON.
        return json;
    }
}
