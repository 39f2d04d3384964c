/*
 * Records that the user agreed to one privacy item. It POSTs the item type to the privacy-policy
 * endpoint with the caller's headers, then parses the reply with RecordValue.format. Client
 * failures become MatrixException codes before any parsing.
 */
package com.lenovo.club.record.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.record.RecordValue;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户隐私记录接口
 */
public class RecordService {
    // 【隐私策略记录】
    private final String RECORD_PRIVACY_AGREE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/touch/v3/privacy/policy/agree";

    /**
     * @param type       1:手机归属的运营商，2:近期购物列表，3:购物车列表，4:收货人，5:收货地址，6:采集设备信息
     * @throws MatrixException
     */
    public RecordValue recordPrivacyAgree(SDKHeaderParams recheaders, String type) throws MatrixException {
        // The type is passed to post as a separate map rather than joined onto the URL, so no
        // encoding step runs here.
        Map<String, String> map = new HashMap<String, String>(1);
        map.put("type", type);
        String json;

        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(RECORD_PRIVACY_AGREE_URL).post(RECORD_PRIVACY_AGREE_URL,
                    recheaders.getHederaMap(), map).getBody();
        } catch (HttpclientException e) {
            // An InvalidKeyException cause becomes a private-key error; every other client failure
            // becomes a connect-timeout error.
            Throwable action = e.getCause();
            if (action != null && action instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Because format returns null for null input, a null body yields null here rather than an
        // exception.
        return RecordValue.format(json);
    }
}
