/*
 * Calls three user endpoints on the SDK host: claiming a nickname and avatar, fetching the claim
 * details, and activating a user for a sales promotion. Optional text arguments are dropped from
 * the request when blank instead of being rejected, so the server receives only what was supplied.
 * POST bodies or query strings are sent with the SDKHeaderParams headers. ObtainNickName parses
 * each response, either as a status flag via formatTOstatus or as an object via formatTOObject.
 * HTTP failures become MatrixException with a private-key or network-timeout code.
 */
package com.lenovo.club.user.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.user.ObtainNickName;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class UserNickNameService {

    /**
     * Each URL is fixed at construction from the host system property.
     */
    private final String USER_SELECT_OBTAIN_NICKNAME = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/users/selectObtainNickname";
    private final String USER_SHOW_OBTAIN_NICKNAME = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/users/showObtainNickname";
    private final String USER_ACTIVE_VIP = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/users/salesPromotion/activateOperations";

    /**
     * 领取昵称
     * <p>
     *  接口地址：/users/selectObtainNickname<br/>
     *  请求方式：POST<br>
     *  功能描述: 领取昵称
     * </p>
     */
    public Boolean selectObtainNickname(SDKHeaderParams sdkHeaderParams,String nickName,String imgUrl,int isShop) throws MatrixException {
        Map<String,String> postMap = new HashMap<String,String>(2);
        if(!StringUtils.isBlank(nickName)){
            // The form key is spelled nikeName, not nickName; the request uses it exactly as
            // written, so renaming it changes what the server receives.
            postMap.put("nikeName", nickName);
        }
        if(!StringUtils.isBlank(imgUrl)){
            postMap.put("imgUrl", imgUrl);
        }
        // isShop is always sent as its decimal string; for example, 1 becomes "1" and 0 becomes
        // "0".
        postMap.put("isShop", String.valueOf(isShop));


        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_SELECT_OBTAIN_NICKNAME)
                    .post(USER_SELECT_OBTAIN_NICKNAME, sdkHeaderParams.getHederaMap(), postMap).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return ObtainNickName.formatTOstatus(result);

    }

    /**
     * 领取信息详情
     * <p>
     *  接口地址：/users/showObtainNickname<br/>
     *  请求方式：GET<br>
     *  返回值：ObtainNickName{}<br>
     *  功能描述: 领取信息详情
     * </p>
     */
    public ObtainNickName showObtainNickname(SDKHeaderParams sdkHeaderParams, String lenovoId) throws MatrixException {
        Map<String,String> queryMap = new HashMap<String,String>(1);
        // A blank lenovoId is left out, so the map passed to getParameterUrl is empty and the
        // request carries no lenovoId parameter.
        if(!StringUtils.isBlank(lenovoId)){
            queryMap.put("lenovoId", lenovoId);
        }

        String url = null;
        try {
            url = StringUtils.getParameterUrl(queryMap, USER_SHOW_OBTAIN_NICKNAME);
        } catch (UnsupportedEncodingException e1) {
            // An encoding failure while building the URL surfaces as E_UNSUPPORTED_ENCODING before
            // any network call.
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return ObtainNickName.formatTOObject(result);

    }

    /**
     * 用户激活接口
     * <p>
     *  接口地址：/users/salesPromotion/activateOperations<br/>
     *  请求方式：POST<br>
     *  功能描述: 用户激活接口
     * </p>
     */
    public Boolean activeUser(SDKHeaderParams sdkHeaderParams, String loginName) throws MatrixException {
        Map<String,String> postMap = new HashMap<String,String>(2);
        // A blank loginName is omitted rather than rejected, so the POST is still sent, with an
        // empty form.
        if(!StringUtils.isBlank(loginName)){
            postMap.put("loginName", loginName);
        }


        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(USER_ACTIVE_VIP)
                    .post(USER_ACTIVE_VIP, sdkHeaderParams.getHederaMap(), postMap).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        // Activation reuses the nickname status parser, so its Boolean comes from the same
        // response handling as selectObtainNickname.
        return ObtainNickName.formatTOstatus(result);

    }
}
