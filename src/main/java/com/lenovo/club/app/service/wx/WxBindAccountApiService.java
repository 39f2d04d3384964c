/*
 * Wraps two Wx account-binding calls in the inherited network request flow. A caller first picks a
 * mode with buildIsBindParams or buildBindAccountParams, which clear and then set the request
 * fields, and then calls executRequest. asyncLoadData reads those fields to choose the service
 * call. The success or failure hook stores the outcome on inherited fields and forwards it to the
 * listener given to executRequest.
 */
package com.lenovo.club.app.service.wx;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.wx.bean.BindWxResult;
import com.lenovo.club.wx.service.WxBindService;

/**
 * 微信绑定账号服务
 */
public class WxBindAccountApiService extends NetManager<BindWxResult> {

    public static final int TYPE_IS_BIND = 1;
    public static final int TYPE_TO_BIND = 2;

    private  WxBindService mWxBindService = new WxBindService();

    private String unionId;
    private String captcha;
    private String nickName;
    /**
     * Chooses the call in asyncLoadData: TYPE_IS_BIND (1) or TYPE_TO_BIND (2), while 0 after
     * resetParams means no mode has been built yet.
     */
    private int type;
    private String account;

    @Override
    public BindWxResult asyncLoadData(ClubError error) {
        try {
            // If type matches neither constant, no service call runs and control falls through to
            // return null without writing anything into error.
            if (type == TYPE_IS_BIND) {
                return mWxBindService.isBindAccount(sdkHeaderParams, unionId, nickName);
            } else if (type == TYPE_TO_BIND) {
                return mWxBindService.bindAccount(sdkHeaderParams, unionId, captcha, nickName, account);
            }
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // The factor's error code becomes a string by concatenation and is paired with its
            // Chinese message before being written into error.
            processException(error, ""+ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        // Reached after either catch block has recorded the error, and also for an unknown type.
        return null;
    }

    @Override
    public void onLoadSuccess(BindWxResult bindWxResult, int i) {
        this.result = bindWxResult;
        this.requestTag = i;
        resultListner.onSuccess(bindWxResult, i);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * 查询是否绑定账号
     */
    public WxBindAccountApiService buildIsBindParams(String unionId, String nickName) {
        // Clearing first means a check built after a bind request carries no leftover captcha or
        // account.
        resetParams();
        this.unionId = unionId;
        this.nickName = nickName;
        type = TYPE_IS_BIND;
        return this;
    }

    /**
     * 微信，手机，验证码绑定账号
     */
    public WxBindAccountApiService buildBindAccountParams(String unionId, String captcha, String nickName, String account) {
        resetParams();
        this.unionId = unionId;
        this.captcha = captcha;
        this.nickName = nickName;
        this.account = account;
        type = TYPE_TO_BIND;
        return this;
    }

    private void resetParams() {
        unionId = null;
        captcha = null;
        nickName = null;
        account = null;
        type = 0;
    }

    @Override
    public void executRequest(ActionCallbackListner<BindWxResult> mActionCallbackListner) {
        // The listener is stored before executeNet because onLoadSuccess and onLoadFailed both
        // call it.
        this.resultListner = mActionCallbackListner;
        executeNet();
    }
}
