/*
 * Turns a Wx authorization code into user info through two sequential service calls. The code is
 * first exchanged for a token, and that token's access token and openid then feed the user-info
 * request. buildParams sets the code and must run before executRequest, which stores the listener
 * used by the success and failure hooks.
 */
package com.lenovo.club.app.service.wx;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.wx.bean.WxTokenResult;
import com.lenovo.club.wx.bean.WxUserInfoResult;
import com.lenovo.club.wx.service.WxUserInfoService;

/**
 * 文件描述：获取微信用户信息
 */
public class WxUserInfoApiService extends NetManager<WxUserInfoResult> {

    private WxUserInfoService mWxUserInfoService = new WxUserInfoService();
    /**
     * Not cleared between requests; each buildParams call overwrites it.
     */
    private String code;

    @Override
    public WxUserInfoResult asyncLoadData(ClubError error) {
        try {
            WxTokenResult wxTokenResult = mWxUserInfoService.wxToken(sdkHeaderParams,code);
            // The token counts as usable only when it is non-null and both its error code and
            // message are empty; any other case goes to the else branch.
            if(wxTokenResult != null && StringUtils.isEmpty(wxTokenResult.getErrcode()) && StringUtils.isEmpty(wxTokenResult.getErrmsg())){
                return mWxUserInfoService.wxUserInfo(sdkHeaderParams, wxTokenResult.getAccess_token(), wxTokenResult.getOpenid());
            }else {
                if(wxTokenResult == null){
                    // A null token is reported as a connection timeout, which the MatrixException
                    // catch below turns into error fields.
                    throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
                }
                // A server-reported token error is written into error with the token's own code
                // and message, and the method then returns null without requesting user info.
                processException(error, wxTokenResult.getErrcode(), wxTokenResult.getErrmsg());
            }
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(error, ""+ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(WxUserInfoResult wxUserInfoResult, int i) {
        this.result = wxUserInfoResult;
        this.requestTag = i;
        resultListner.onSuccess(wxUserInfoResult, i);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;

        resultListner.onFailure(requestErrorResult);
    }

    public WxUserInfoApiService buildParams(String code) {
        this.code = code;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<WxUserInfoResult> mActionCallbackListner) {
        this.resultListner = mActionCallbackListner;
        executeNet();
    }
}
