/*
 * Fetches the guide link for a user from the configured host and passes the response body to
 * GuideResult.format. Client failures are mapped to MatrixException codes.
 */
package com.lenovo.club.guide.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.guide.GuideResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class GuideSevice {
    /**
     * Built once per instance from the host system property, so that property must be set before
     * the service is constructed.
     */
    private final String GUIDE_INSTALL_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/dispaly/obtain";

    public GuideResult guideQuery(SDKHeaderParams headerInfo, String userIp) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>(1);
        // A blank userIp is left out of the query instead of being sent as an empty value.
        if (!StringUtils.isBlank(userIp)) {
            params.put("userIp", userIp);
        }

        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, this.GUIDE_INSTALL_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String body = null;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, headerInfo.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable throwable = e.getCause();
            // An InvalidKeyException cause maps to the private-key error. Every other client
            // failure is reported as a network connect timeout.
            if (throwable != null && throwable instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return GuideResult.format(body);
    }


}
