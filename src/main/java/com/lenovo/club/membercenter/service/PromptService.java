/*
 * Fetches the member-center prompt by sending a query with the SDK header map to the host's
 * promptInfo path, then hands the body to PromptInfo.format.
 */
package com.lenovo.club.membercenter.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.membercenter.PromptInfo;

import java.security.InvalidKeyException;

public class PromptService {

    private static String PROMPT_URL;

    /**
     * Each construction reads the host system property and rewrites the static URL shared by every
     * instance, so the property must be set before the first service is created.
     */
    public PromptService() {
        String tmpHost = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key());
        PROMPT_URL = tmpHost + "/membercenter/promptInfo";
    }

    public PromptInfo getPromptInfo(SDKHeaderParams params) throws MatrixException {
        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PROMPT_URL)
                    .query(PROMPT_URL, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // An InvalidKeyException cause becomes a private-key error; any other client failure
            // becomes a connect-timeout code.
            Throwable tmpCause = e.getCause();
            if(tmpCause != null && tmpCause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT );
        }

        return PromptInfo.format(result);
    }
}
