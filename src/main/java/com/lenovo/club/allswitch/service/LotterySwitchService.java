/*
 * Requests the switch settings from the /common/all_switch path of the host named by the SDK host
 * system property, then parses the response body into an AllSwitch. Each call builds a new HTTP
 * client with both timeouts set to five seconds and sends the caller's header parameters.
 */
package com.lenovo.club.allswitch.service;

import com.lenovo.club.allswitch.AllSwitch;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.IHttpClient;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;

public class LotterySwitchService {
    /**
     * The URL is built once per instance, so the host property must be set before the service is
     * constructed.
     */
    private final String LOTTERY_SWITCH_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/all_switch";

    public AllSwitch lotterySwitch(SDKHeaderParams params) throws MatrixException {
        String body;
        try {
            IHttpClient httpClient = LenovoHttpClientFactory
                    .createHttpClientInstanceByUrl(LOTTERY_SWITCH_URL);
            httpClient.setTimeOutParams(5 * 1000, 5 * 1000);
            body = httpClient.query(LOTTERY_SWITCH_URL, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // Every HTTP client failure, whatever its cause, is reported to the caller as a
            // connect timeout.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return AllSwitch.format(body);
    }
}
