/*
 * Client for the face-login endpoints on the SDK host. It can turn face login on or off for a
 * Lenovo ID, query whether it is on, and log in by comparing a Base64 image. Every method checks
 * its required arguments, builds a form map, posts it with the SDKHeaderParams headers, and parses
 * the body with FaceSwitch.format or FaceLoginResult.format. Both status queries share one
 * endpoint and differ only in the form key they send, lenovoId or loginName. HTTP errors surface
 * as MatrixException with a private-key or network-timeout code.
 */
package com.lenovo.club.user.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.user.FaceLoginResult;
import com.lenovo.club.user.FaceSwitch;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class FaceService {

    /**
     * Each URL is built per instance from the host system property at construction time.
     * FACE_SWITCH_CHECK_URL serves both the settings query and the query made at login.
     */
    private final String FACE_SWITCH_SETTINGS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/face_login/set_open_or_close_face_login";
    private final String FACE_SWITCH_CHECK_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/face_login/query_is_allow_face_login";
    private final String FACE_COMPARE_LOGIN_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/face_login/research_compare";

    /**
     * 开启和关闭刷脸登录设置
     * <p>
     * 接口地址：/face_login/set_open_or_close_face_login<br/>
     * 请求方式：POST<br>
     * 功能描述: 开启和关闭刷脸登录
     * </p>
     */
    public FaceSwitch setFaceSwitch(SDKHeaderParams sdkHeaderParams,String lenovoId,boolean isAllow,String imageBase64) throws MatrixException {
        Map<String,String> postMap = new HashMap<String,String>(3);
        if(StringUtils.isEmpty(lenovoId)) {
            throw new NullPointerException("The lenovoId is null");
        }
        postMap.put("lenovoId",lenovoId);
        // The boolean is sent as a digit string: true becomes "1" and false becomes "0".
        // imageBase64 is not checked here and is posted as given, even when null or empty.
        postMap.put("isAllow",String.valueOf(isAllow?1:0));
        postMap.put("imageBase64",imageBase64);

        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(FACE_SWITCH_SETTINGS_URL)
                    .post(FACE_SWITCH_SETTINGS_URL, sdkHeaderParams.getHederaMap(), postMap).getBody();
        } catch (HttpclientException e) {
            // An InvalidKeyException cause maps to E_PRIVATE_KEY_EXCEPTION; any other cause, or
            // none, maps to E_NETWORK_CONNECT_TIMEOUT. Every path in the catch throws, so the
            // empty initial result is never parsed.
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return FaceSwitch.format(result);

    }

    /**
     * 查询刷脸登录设置开关状态
     * <p>
     * 接口地址：/face_login/query_is_allow_face_login<b/>
     * 请求方式：POST<br>
     * 功能描述: 查询刷脸登录是否开启
     * </p>
     */
    public FaceSwitch searchSettingsFaceSwitch(SDKHeaderParams sdkHeaderParams,String lenovoId) throws MatrixException {
        Map<String,String> postMap = new HashMap<String,String>(1);
        if(StringUtils.isEmpty(lenovoId)) {
            throw new NullPointerException("The lenovoId is null");
        }
        // Identifies the user by lenovoId, whereas searchLoginaceSwitch posts loginName to the
        // same URL; only the form key differs between the two queries.
        postMap.put("lenovoId",lenovoId);

        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(FACE_SWITCH_CHECK_URL)
                    .post(FACE_SWITCH_CHECK_URL, sdkHeaderParams.getHederaMap(), postMap).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return FaceSwitch.format(result);

    }

    /**
     * 刷脸登录的时候查询开关状态
     * <p>
     * 接口地址：/face_login/query_is_allow_face_login<b/>
     * 请求方式：POST<br>
     * 功能描述: 刷脸登录的时候查询开关状态
     * </p>
     */
    public FaceSwitch searchLoginaceSwitch(SDKHeaderParams sdkHeaderParams,String loginName) throws MatrixException {
        Map<String,String> postMap = new HashMap<String,String>(1);
        if(StringUtils.isEmpty(loginName)) {
            throw new NullPointerException("The loginName is null");
        }
        // Used before a face login, when only the login name is known; it is posted under the key
        // loginName.
        postMap.put("loginName",loginName);

        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(FACE_SWITCH_CHECK_URL)
                    .post(FACE_SWITCH_CHECK_URL, sdkHeaderParams.getHederaMap(), postMap).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return FaceSwitch.format(result);

    }

    /**
     * 刷脸登录请求
     * <p>
     *  接口地址：/face_login/research_compare<br/>
     *  请求方式：POST<br>
     *  功能描述: 刷脸登录接口
     * </p>
     */
    public FaceLoginResult faceLogin(SDKHeaderParams sdkHeaderParams,String loginName,String imageBase64) throws MatrixException {
        Map<String,String> postMap = new HashMap<>();
        // Unlike the other methods, this one validates with isBlank rather than isEmpty. Both
        // arguments must pass before any request is made, and loginName is checked first, so when
        // both are blank the exception names the login name.
        if(StringUtils.isBlank(loginName)) {
            throw new NullPointerException("The loginName is null");
        }
        if(StringUtils.isBlank(imageBase64)) {
            throw new NullPointerException("The imge is null");
        }
        postMap.put("loginName",loginName);
        postMap.put("imageBase64",imageBase64);

        String result =  "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(FACE_COMPARE_LOGIN_URL)
                    .post(FACE_COMPARE_LOGIN_URL, sdkHeaderParams.getHederaMap(), postMap).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        // The body is parsed only after a successful post; FaceLoginResult.format determines how a
        // failed comparison is represented to the caller.
        return FaceLoginResult.format(result);

    }
}
