/*
 * Fetches the system emoticon set from the server through four endpoint variants. Each public
 * method posts the caller's header map with a null form map to its own fixed URL. It maps a client
 * failure to one of two MatrixException codes. It then hands the reply body to a parser: the base
 * and V12 replies become a LinkedHashMap of emoticon lists via Emotion.format2Map, while V20 and
 * V26 become an EmotionV20 via EmotionV20.formatEmotions. The methods share no state beyond the
 * URL fields.
 */
package com.lenovo.club.emotion.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.emotion.Emotion;
import com.lenovo.club.emotion.EmotionV20;

import java.security.InvalidKeyException;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 表情
 */
public class EmotionService {

    /**
     * Each URL is built once per instance from the host system property, so the property must be
     * set before the service is constructed. Changing it later does not affect an existing
     * instance.
     */
    private final String EMOTIONS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
                                              + "/common/emotions";
    private final String EMOTIONS_URL_V12 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/emotions/V12";
    private final String EMOTIONS_URL_V20 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/emotions/V20";

    private final String EMOTIONS_URL_V26 = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/emotions/V26";
    /**
     * 获取系统表情
     * 
     * @return Emotions
     * @throws MatrixException
     */
    public LinkedHashMap<String, List<Emotion>> getEmotions(SDKHeaderParams headerParams) throws MatrixException {
        String json = null;
        try {
            // A new client is obtained for the URL on every call, and the request carries the
            // header map and a null form map.
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(EMOTIONS_URL).post(
                    EMOTIONS_URL, headerParams.getHederaMap(), null).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            // Only an InvalidKeyException cause maps to the private-key error. Every other client
            // failure, whatever its cause, is reported as a connect timeout.
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // json is always assigned here, because every failure path above throws before reaching
        // this line.
        return Emotion.format2Map(json);
    }


    /**
     * Same request and error mapping as getEmotions, against the V12 path. The reply goes through
     * the same format2Map, so both versions return the same map shape.
     */
    public LinkedHashMap<String, List<Emotion>> getEmotionsV12(SDKHeaderParams headerParams) throws MatrixException {
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(EMOTIONS_URL_V12).post(
                    EMOTIONS_URL_V12, headerParams.getHederaMap(), null).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Emotion.format2Map(json);
    }


    /**
     * Same flow against the V20 path, but the reply is parsed into a single EmotionV20 object
     * instead of a map.
     */
    public com.lenovo.club.emotion.EmotionV20 getEmotionsV20(SDKHeaderParams headerParams) throws MatrixException {
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(EMOTIONS_URL_V20).post(
                    EMOTIONS_URL_V20, headerParams.getHederaMap(), null).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return EmotionV20.formatEmotions(json);
    }

    /**
     * @param headerParams
     * @return
     * @throws MatrixException
     */
    public com.lenovo.club.emotion.EmotionV20 getEmotionsV26(SDKHeaderParams headerParams) throws MatrixException {
        String json = null;
        try {
            json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(EMOTIONS_URL_V26).post(
                    EMOTIONS_URL_V26, headerParams.getHederaMap(), null).getBody();
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return EmotionV20.formatEmotions(json);
    }
}
