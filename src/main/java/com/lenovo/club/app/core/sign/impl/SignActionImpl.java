/*
 * Performs the sign-in request and reports the outcome to a SignView. signin checks its inputs,
 * opens the wait dialog and sends a SignEngin request with this object as callback; onSuccess and
 * onFailure close the dialog and hand the Signin or the error to the view. detachView clears the
 * view and context, after which every callback and any further signin call does nothing.
 */
package com.lenovo.club.app.core.sign.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.sign.SignAction;
import com.lenovo.club.app.core.sign.view.SignView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.sign.SignEngin;
import com.lenovo.club.general.signin.Signin;

public class SignActionImpl extends BaseActionImpl implements SignAction,ActionCallbackListner<Signin> {

    private SignView mSignView;

    private SignEngin mSign;

    public SignActionImpl(Context context, SignView signView) {
        super(context);
        this.mSignView = signView;
    }

    @Override
    protected void initBasicInfo() {
        // Sets the PageInfo extra property on the shared SDKRequestConfig instance to sign.
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo","sign");
    }

    /**
     *
     * @param imei
     * @param lenovoId
     */
    @Override
    public void signin(String imei, String lenovoId) {
        if (mSignView != null){
            // A missing imei or lenovoId is reported as error 1001 without sending a request and
            // without opening the wait dialog.
            if (TextUtils.isEmpty(imei) || TextUtils.isEmpty(lenovoId)){
                ClubError clubError = new ClubError();
                clubError.setErrorCode("1001");
                clubError.setErrorMessage("imei或lenovoId为空");
                mSignView.showSigninError(clubError);
                return;
            }
            mSignView.showWaitDailog();
            mSign = new SignEngin(1);
            mSign.buildReuqestParams(imei,lenovoId)
                    .executRequest(this);
        }
    }

    @Override
    public void detachView() {
        // Once cleared, callbacks from a request still in flight are ignored.
        mSignView = null;
        mContext = null;
    }

    @Override
    public void onSuccess(Signin signin, int requestId) {
        if( mSignView != null){
            mSignView.hideWaitDailog();
            mSignView.showSigninSuccess(signin);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mSignView != null){
            mSignView.hideWaitDailog();
            mSignView.showSigninError(error);
        }
    }
}
