/*
 * Calls the national certificate backend on the configured host: authNC posts identity-card
 * authentication data, and bindNC posts a certificate, captcha and phone number. Both send the SDK
 * header map with a form map and turn client failures into MatrixException codes. Both parse the
 * body with LoginNC.format, so a null body gives null and a nonzero status throws.
 */
package com.lenovo.club.national.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.national.LoginNC;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class NationalCerService {
    private static String NC_AUTH_URL;
    private static String NC_BIND_URL;

    static {
        // Both URLs are fixed once when the class is loaded, so the host system property must be
        // set before this class is first used; later changes to the property are not seen.
        NC_AUTH_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/backend/v3/national/auth";
        NC_BIND_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/backend/v3/national/bind";
    }

    /**
     *
     * @param params
     * @param mode
     * @param idCardAuthData
     * @param bizSeq
     * @param photoEncData 可以为null
     * @param certPwdData  可以为null
     * @return
     * @throws MatrixException
     */
    public LoginNC authNC(SDKHeaderParams params, String mode, String idCardAuthData, String bizSeq, String photoEncData,
                              String certPwdData) throws MatrixException {

        // Capacity 5 fits the three required fields plus the two optional ones.
        Map<String, String> params1 = new HashMap<String, String>(5);
        params1.put("mode", mode);

        params1.put("idCardAuthData", idCardAuthData);
        params1.put("bizSeq", bizSeq);
        // Optional photo and certificate password data are left out of the form entirely when
        // StringUtils.isEmpty reports them empty, while the three required fields are always put.
        if(!StringUtils.isEmpty(photoEncData)) {
            params1.put("photoEncData", photoEncData);
        }
        if(!StringUtils.isEmpty(certPwdData)) {
            params1.put("certPwdData", certPwdData);
        }

        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(NC_AUTH_URL)
                    .post(NC_AUTH_URL, params.getHederaMap(), params1).getBody();
        } catch (HttpclientException e) {
            Throwable tmpCause = e.getCause();
            // An InvalidKeyException cause is reported as a private-key error; any other
            // HttpclientException, whatever its cause, becomes a connect-timeout code.
            if (tmpCause != null && tmpCause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return LoginNC.format(result);
    }

    public LoginNC bindNC(SDKHeaderParams params, String identCertificate, String captcha, String phone)
            throws MatrixException{
        Map<String, String> params1 = new HashMap<String, String>(3);
        params1.put("identCertificate", identCertificate);
        params1.put("captcha", captcha);
        params1.put("phone", phone);

        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(NC_BIND_URL)
                    .post(NC_BIND_URL, params.getHederaMap(), params1).getBody();
        } catch (HttpclientException e) {
            Throwable tmpCause = e.getCause();
            if (tmpCause != null && tmpCause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return LoginNC.format(result);
    }

}
