/*
 * Calls the pre-connection endpoints. These requests fetch a public key for an app serial number,
 * post an RSA-encrypted timestamp to obtain a secret, send a probe value, and download an OAID
 * certificate file. getSecret encrypts the timestamp with the public key its caller passes in,
 * using RSACoder, and sends the result Base64-encoded. getPublic and getSecret build their clients
 * with createOldHttpClientInstanceByUrl, while probe and getOAIDPem use
 * createHttpClientInstanceByUrl. Each reply body is parsed by the result type's static format
 * method, with the same MatrixException mapping as CommonService.
 */
package com.lenovo.club.common.service;

import com.lenovo.club.common.NeedResult;
import com.lenovo.club.common.PemResult;
import com.lenovo.club.common.PreResult;
import com.lenovo.club.common.ProbeResult;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.Base64;
import com.lenovo.club.commons.util.RSACoder;
import com.lenovo.club.commons.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class PreService {
    /**
     * As in CommonService, the host system property must be set before construction, or these URLs
     * begin with "null".
     */
    private final String PRE_PUBLIC_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mapi/v2/pre/public";

    private final String PRE_SECRET_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mapi/v2/pre/secret";

    private final String PRE_PROBE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mapi/v2/pre/probe";

    private final String OAID_PEM_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/download/download_pem";

    /**
     * 获得公钥
     * @param SN	app序列号
     */
    public PreResult getPublic(SDKHeaderParams sdkHeaderParams, String SN) throws MatrixException{
        Map<String, String> map = new HashMap<String, String>(1);
        // The serial number is sent as the sn query parameter.
        map.put("sn", SN);
        String url;
        try {
            url = StringUtils.getParameterUrl(map,PRE_PUBLIC_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String preStr;
        try {
            // The client comes from createOldHttpClientInstanceByUrl, as it does in getSecret, not
            // from the creator used by probe and getOAIDPem.
            preStr = LenovoHttpClientFactory.createOldHttpClientInstanceByUrl(url).query(url,sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null&&cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return PreResult.format(preStr);
    }

    /**
     * 获得授权码。
     * @param SN                            app序列号
     * @param appId                        appId
     * @param Timestamp					时间戳，用公钥加密后上传
     * @param publicKey					公钥
     */
    public NeedResult getSecret(SDKHeaderParams sdkHeaderParams, String SN, String appId, String Timestamp, String publicKey) throws MatrixException{
        Map<String, String> map = new HashMap<String, String>(3);
        // sn and appid go into the POST form body, together with the encrypted timestamp.
        map.put("sn", SN);
        map.put("appid", appId);

        String secret = "";
        try {
            // The timestamp is RSA-encrypted with the given public key and then Base64-encoded to
            // text, so it can be sent as the pubKey form field.
            secret = new Base64().encodeToString(RSACoder.encyptionByPublicKey(Timestamp, publicKey));
            map.put("pubKey",secret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String neededStr;
        try {
            // Posts to the fixed secret URL; all parameters travel in the body, so no query string
            // is built.
            neededStr = LenovoHttpClientFactory.createOldHttpClientInstanceByUrl(PRE_SECRET_URL).post(PRE_SECRET_URL,sdkHeaderParams.getHederaMap(),map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null&&cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return NeedResult.format(neededStr);
    }

    /**
     * 探测。
     */
    public ProbeResult probe(SDKHeaderParams sdkHeaderParams, String probe)throws MatrixException {
        Map<String, String> map = new HashMap<String, String>(1);
        // The probe value is sent under the key prode.
        map.put("prode", probe);
        String url;
        try {
            url = StringUtils.getParameterUrl(map,PRE_PROBE_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String probeStr;
        try {
            probeStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url,sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null&&cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return ProbeResult.format(probeStr);
    }

    /**
     * 获取OAID证书文件
     */
    public PemResult getOAIDPem(SDKHeaderParams sdkHeaderParams) throws MatrixException{
        // An empty form body is posted, so the request carries nothing but the SDK headers.
        HashMap<String, String> map = new HashMap<String, String>(1);
        String pemStr;
        try {
            pemStr = LenovoHttpClientFactory.createHttpClientInstanceByUrl(OAID_PEM_URL).post(OAID_PEM_URL, sdkHeaderParams.getHederaMap(),map).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null&&cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PemResult.format(pemStr);
    }
}
