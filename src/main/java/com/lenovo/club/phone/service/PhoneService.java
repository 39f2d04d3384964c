/*
 * Calls two backend phone-association endpoints and parses their replies. Both URLs are built
 * once, when a PhoneService is constructed, from the host system property, so that property must
 * be set before construction. `updateAssociatePhone` sends phone and captcha as query parameters
 * and parses the reply with `UpdatePhone.format`. `associatePhoneInfo` sends only the SDK header
 * map and parses with `PhoneInfo.format`. Encoding and HTTP client failures are converted to
 * MatrixException codes before any parsing happens.
 */
package com.lenovo.club.phone.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.phone.PhoneInfo;
import com.lenovo.club.phone.UpdatePhone;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class PhoneService {

    /**
     * The host property is read at construction time, so changing it later does not affect an
     * existing instance.
     */
    private final String PHONE_ASSOCIATE_UPDATE_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mapi/backend/v3/phone/associated";
    private final String PHONE_ASSOCIATE_INFO_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mapi/backend/v3/phone/associate/info";

    public UpdatePhone updateAssociatePhone(SDKHeaderParams params, String phone, String captcha)throws MatrixException {
        // Capacity 2 matches the two parameters put below.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("phone",phone);
        map.put("captcha", captcha);
        String url;
        try {
            // Parameter values are URL-encoded into the query string, which is why an encoding
            // failure is possible here.
            url = StringUtils.getParameterUrl(map, PHONE_ASSOCIATE_UPDATE_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // Every HttpclientException maps to the timeout code here, whatever its cause, unlike
            // `associatePhoneInfo` below.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // A null body returns null from format, so this method can also return null.
        UpdatePhone upPhone = UpdatePhone.format(result);
        return upPhone;    }

    public PhoneInfo associatePhoneInfo(SDKHeaderParams params)throws MatrixException {
        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PHONE_ASSOCIATE_INFO_URL)
                    .query(PHONE_ASSOCIATE_INFO_URL, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // The cause picks the error code: an InvalidKeyException becomes
            // E_PRIVATE_KEY_EXCEPTION, while any other cause, or no cause at all, becomes
            // E_NETWORK_CONNECT_TIMEOUT.
            Throwable ex = e.getCause();
            if (null != ex) {
                if (ex instanceof InvalidKeyException) {
                    throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
                } else {
                    throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
                }
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PhoneInfo.format(result);
    }
}
