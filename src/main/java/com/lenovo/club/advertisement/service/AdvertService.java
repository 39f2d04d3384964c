/*
 * Fetches the page-alert advertisement from the SDK host and parses the response body into an
 * Advertisement, turning HTTP client failures into MatrixException codes.
 */
package com.lenovo.club.advertisement.service;

import com.lenovo.club.advertisement.Advertisement;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;

import java.security.InvalidKeyException;

/**
 * 广告获取接口
 *
 */
public class AdvertService {
    /**
     * Built once when the service is created, so the host system property must be set before
     * construction; later changes to it are not seen.
     */
    private final String ADVERTISE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/page_alert";

    /**
     * 获取广告信息
     *
     */
    public Advertisement checkAd(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        String body = null;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ADVERTISE_URL)
                    .query(ADVERTISE_URL, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // A key failure beneath the HTTP error is reported as a private-key problem; every
            // other client failure is reported as a connect timeout.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Advertisement.format(body);
    }

}
