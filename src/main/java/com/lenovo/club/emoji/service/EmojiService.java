/*
 * Fetches the emoji package from the getEmoji endpoint with the caller's header map and parses the
 * body with EmojiBase.format. HTTP client failures become MatrixExceptions.
 */
package com.lenovo.club.emoji.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.emoji.EmojiBase;

import java.security.InvalidKeyException;

/**
 * 表情服务类
 */
public class EmojiService {

    /**
     * Built from the host system property when the instance is created, so that property must be
     * set first.
     */
    private final String GET_EMOJI_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/emotions/getEmoji";

    /**
     * 获取表情
     * @param sp
     * @return
     * @throws MatrixException
     */
    public EmojiBase getEmoji(SDKHeaderParams sp) throws MatrixException {
        String responseMsg = null;
        try {
            responseMsg =
                    LenovoHttpClientFactory
                            .createHttpClientInstanceByUrl(GET_EMOJI_URL)
                            .query(GET_EMOJI_URL, sp.getHederaMap()).getBody();
        } catch (HttpclientException e2) {
            // An InvalidKeyException cause maps to the private-key error; any other client failure
            // maps to the connect-timeout error.
            if (e2.getCause() != null && e2.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // A null body gives null, and a non-zero status throws.
        return EmojiBase.format(responseMsg);
    }
}
