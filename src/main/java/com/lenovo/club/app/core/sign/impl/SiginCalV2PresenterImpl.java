/*
 * Presenter for the second calendar version. It checks the range and substitutes the default range
 * when needed, then asks the V2 engine. It passes the SigninCalV2 or the error to the view while a
 * view is attached.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SiginCalV2Constract;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SiginCalV2Engin;
import com.lenovo.club.general.signin.SigninCalV2;

public class SiginCalV2PresenterImpl extends BasePresenterImpl<SiginCalV2Constract.View> implements SiginCalV2Constract.Presenter, ActionCallbackListner<SigninCalV2> {
    @Override
    public void signinCal(Long preSat, Long nextSat, boolean isShowCalView) {
        if( mView == null) {
            return;
        }
        mView.showWaitDailog();
        // equals compares the boxed values, so preSat 5 and nextSat 5 count as equal. Like a null
        // bound, that swaps in the range from first day of month to default day.
        if(preSat == null || nextSat == null || preSat.equals(nextSat)){
            preSat = Long.valueOf(DateUtils.getFirstDayOfMonth());
            nextSat = Long.valueOf(DateUtils.getDefaultDay());
        }
        new SiginCalV2Engin()
                .buidRequestParams(preSat, nextSat, tag)
                .executRequest(this);
    }

    @Override
    public void onSuccess(SigninCalV2 signinCalV2, int i) {
        if( mView != null){
            mView.hideWaitDailog();
            mView.showCal(signinCalV2);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if( mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
