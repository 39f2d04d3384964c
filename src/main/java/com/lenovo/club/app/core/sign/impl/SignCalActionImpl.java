/*
 * Fetches sign-in calendar data for a SigninCalView without the presenter base class.
 * requestSigninCal shows the wait dialog, fills in a default range if needed and starts a
 * SiginCalEngin with this object as the callback. The callbacks hide the dialog before showing the
 * result or the error.
 */
package com.lenovo.club.app.core.sign.impl;

import android.content.Context;

import com.lenovo.club.app.core.sign.SignCalAction;
import com.lenovo.club.app.core.sign.view.SigninCalView;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SiginCalEngin;
import com.lenovo.club.general.signin.SigninCal;

public class SignCalActionImpl implements SignCalAction, ActionCallbackListner<SigninCal> {
    private SigninCalView mSigninCalView;
    private SiginCalEngin mApiCore;
    private Context mContext;

    public SignCalActionImpl(Context mContext,SigninCalView mSigninCalView) {
        this.mContext = mContext;
        this.mSigninCalView = mSigninCalView;
    }

    @Override
    public void requestSigninCal(Long preSat,Long nextSat, boolean isShowCalView) {
        mSigninCalView.showWaitDailog();
        if(preSat == null || nextSat == null || preSat.equals(nextSat)){
            // The default range comes from DateUtils week helpers formatted as yyyyMMdd. It is
            // used when a bound is null or when both bounds are equal.
            preSat = DateUtils.getPreviousWeekSunday("yyyyMMdd", -2);
            nextSat = DateUtils.getNextSatday("yyyyMMdd", 2);
        }
        mApiCore = new SiginCalEngin();
        mApiCore.buidRequestParams(preSat, nextSat, 1).executRequest(this);
    }

    @Override
    public void onSuccess(SigninCal signinCal, int i) {
         mSigninCalView.hideWaitDailog();
         mSigninCalView.showSigninCal(signinCal);
    }
     @Override
     public void onFailure(ClubError e) {
         mSigninCalView.hideWaitDailog();
         // Failures whose error code is "-1" only close the dialog; any other code reaches the
         // view along with 1005.
         if(!"-1".equals(e.getErrorCode())) {
             mSigninCalView.showLoadFailMsg(e, 1005);
         }
     }
}
