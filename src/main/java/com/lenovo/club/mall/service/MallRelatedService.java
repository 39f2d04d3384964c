/*
 * Converts a product code into detail-page data by querying one endpoint with the code in the URL
 * and parsing the body with CodeTransform.format. The endpoint is a static field built from the
 * host system property when the class is initialized, so a host set after that does not change it.
 * Client failures map to a private-key or network-timeout MatrixException.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.CodeTransform;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品码与详情页
 */
public class MallRelatedService {

    //商品详情页URL转换
    private static String CODE_TRANSFORM_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/product/detailPageUrl";

    /**
     * 商品详情页URL转换
     * @param headerParams
     * @param code
     * @return
     * @throws MatrixException
     */
    public CodeTransform codeTranformDetailUrl(SDKHeaderParams headerParams, String code) throws MatrixException {
        Map<String, String> param = new HashMap<String, String>(1);
        // code is put unchanged, null included; no emptiness check is made before the request.
        param.put("code", code);
        String url;
        try {
            // An encoding failure while adding code to the URL is reported as the
            // unsupported-encoding error.
            url = StringUtils.getParameterUrl(param, CODE_TRANSFORM_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                             .query(url, headerParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // A client failure caused by InvalidKeyException becomes the private-key error; any
            // other becomes the network-timeout error.
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return CodeTransform.format(result);
    }
}
