/*
 * Presenter for third-party account binding that runs one request per call. It shows the wait
 * dialog, builds a BindThirdLoginService with the caller's eighteen fields and registers itself as
 * the callback. Then onSuccess or onFailure hides the dialog and hands the result or error to the
 * view. mView and tag are inherited from BasePresenterImpl, and each view call is guarded by a
 * null check, so a result that arrives while no view is attached is dropped without error.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.BindThirdLoginContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.BindThirdLoginService;
import com.lenovo.club.user.ThirdLoginResult;

/**
 * 第三方平台账号绑定
 */
public class BindThirdLoginPresenterImpl extends BasePresenterImpl<BindThirdLoginContract.View>
        implements BindThirdLoginContract.Presenter, ActionCallbackListner<ThirdLoginResult> {

    @Override
    public void bindThirdLogin(String msisdn, String lang, String source, String deviceidtype, String deviceid,
                               String devicecategory, String devicevendor, String devicefamily, String devicemodel,
                               String imsi, String pasrd, String thirdpartyname, String appkey, String accesstoken,
                               String refreshtoken, String oauthversion, String regist, String thirddesc) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // A fresh service object is built on each call, and executRequest(this) sends the outcome
        // back to this presenter's onSuccess or onFailure.
        new BindThirdLoginService().buildParams(msisdn, lang, source, deviceidtype, deviceid, devicecategory,
                devicevendor, devicefamily, devicemodel, imsi, pasrd, thirdpartyname, appkey, accesstoken,
                refreshtoken, oauthversion, regist, thirddesc).executRequest(this);
    }

    @Override
    public void onSuccess(ThirdLoginResult result, int requestTag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showLoginResult(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
