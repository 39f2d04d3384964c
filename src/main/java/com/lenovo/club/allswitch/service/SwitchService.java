/*
 * Fetches server-side switch settings over HTTP and turns each response body into a typed switch
 * object. Each public method builds a client for its endpoint and sets both timeout parameters to
 * 5000. It then sends the caller's SDK header map with the query and hands the body to the
 * matching format method. Client failures become MatrixException: an InvalidKeyException cause
 * gives the private-key error, and any other failure, including one with no cause, gives the
 * network-timeout error.
 */
package com.lenovo.club.allswitch.service;

import com.lenovo.club.allswitch.AllSwitch;
import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.allswitch.OrderNativeSwitch;
import com.lenovo.club.allswitch.WantToSaySwitch;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.IHttpClient;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;

import java.security.InvalidKeyException;

public class SwitchService {

    /**
     * The host is read from a system property once, when the service is constructed, so the
     * property must be set beforehand; if it is missing, the concatenation builds a URL starting
     * with "null".
     */
    private final String CHECK_OUT_SWITCH_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/all_switch_by_version";

    private final String LOTTERY_SWITCH_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/all_switch";

    /**
     * Only this method queries the unversioned all_switch endpoint; the other three query the
     * versioned one.
     */
    public AllSwitch lotterySwitch(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        String resultStr;
        try {
            IHttpClient httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(LOTTERY_SWITCH_URL);
            httpClient.setTimeOutParams(5000,5000);
            // sdkHeaderParams must not be null; a NullPointerException from reading its header map
            // is not caught by this handler.
            resultStr = httpClient.query(LOTTERY_SWITCH_URL, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause= e.getCause();

            // Only an InvalidKeyException cause maps to the private-key error; timeouts, refused
            // connections and every other client failure map to the timeout error.
            if ( null != cause && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }

        // Parsing runs outside the try block, so only client failures are translated; whatever
        // format does with an empty or malformed body reaches the caller unchanged.
        return AllSwitch.format(resultStr);
    }


    public CheckOutSwitch checkoutSwitch(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        String resultStr;
        try {
            IHttpClient httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(CHECK_OUT_SWITCH_URL);
            httpClient.setTimeOutParams(5000,5000);
            resultStr = httpClient.query(CHECK_OUT_SWITCH_URL, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause= e.getCause();

            if ( null != cause &&  cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }

        return CheckOutSwitch.format(resultStr);
    }

    /**
     * Sends the same versioned request as checkoutSwitch and differs only in parsing the body with
     * WantToSaySwitch.format.
     */
    public WantToSaySwitch wantToSaySwitch(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        String resultStr;
        try {
            IHttpClient httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(CHECK_OUT_SWITCH_URL);
            httpClient.setTimeOutParams(5000,5000);
            resultStr = httpClient.query(CHECK_OUT_SWITCH_URL, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause= e.getCause();

            if ( null != cause && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }

        return WantToSaySwitch.format(resultStr);
    }

    /**
     * Sends the same request as checkoutSwitch, with the body parsed by OrderNativeSwitch.format.
     */
    public OrderNativeSwitch orderNativeSwitch(SDKHeaderParams sdkHeaderParams) throws MatrixException {
        String resultStr;
        try {
            IHttpClient httpClient = LenovoHttpClientFactory.createHttpClientInstanceByUrl(CHECK_OUT_SWITCH_URL);
            httpClient.setTimeOutParams(5000,5000);
            resultStr = httpClient.query(CHECK_OUT_SWITCH_URL, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause= e.getCause();

            if ( null != cause && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }

        return OrderNativeSwitch.format(resultStr);
    }

}
