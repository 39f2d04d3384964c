/*
 * Presenter that loads sign-in calendar data for a date range and routes the engine's answer to
 * the attached view. When the given range is unusable, it falls back to a default range.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SiginCalConstract;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SiginCalEngin;
import com.lenovo.club.general.signin.SigninCal;

public class SiginCalPresenterImpl extends BasePresenterImpl<SiginCalConstract.View> implements SiginCalConstract.Presenter, ActionCallbackListner<SigninCal> {
    @Override
    public void signinCal(Long preSat, Long nextSat, boolean isShowCalView) {
        if( mView == null) {
            return;
        }
        mView.showWaitDailog();
        // If either bound is null or both bounds are equal (for example preSat = nextSat = 5),
        // both are replaced by the DateUtils first-day-of-month and default-day values before the
        // request.
        if(preSat == null || nextSat == null || preSat.longValue() == nextSat.longValue()){
            preSat = Long.valueOf(DateUtils.getFirstDayOfMonth());
            nextSat = Long.valueOf(DateUtils.getDefaultDay());
        }
        // The inherited tag is sent with the range and is also passed to showError on failure.
        new SiginCalEngin()
                .buidRequestParams(preSat, nextSat, tag)
                .executRequest(this);
    }

    @Override
    public void onSuccess(SigninCal signinCal, int i) {
        if( mView != null){
            mView.hideWaitDailog();
            mView.showCal(signinCal);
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
