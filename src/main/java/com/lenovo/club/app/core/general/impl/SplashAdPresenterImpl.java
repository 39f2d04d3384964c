/*
 * Loads the splash advertisement for one ad space and passes it to the view's showCookie.
 * getSplashAd builds request parameters from adSpaceid and sends them with this presenter as the
 * callback, only while a view is attached. The callbacks skip all view work once mView is null.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.SplashAdContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.SplashAdApiService;
import com.lenovo.club.common.SplashAd;

public class SplashAdPresenterImpl extends BasePresenterImpl<SplashAdContract.View> implements SplashAdContract.Presenter, ActionCallbackListner<SplashAd> {
    @Override
    public void getSplashAd(int adSpaceid) {
        if (null != mView) {
            // buildDelRequestParams returns a SplashAdApiService, so parameter setup chains
            // straight onto the constructor.
            SplashAdApiService service = new SplashAdApiService().buildDelRequestParams(adSpaceid);
            service.executRequest(this);
        }
    }

    @Override
    public void onSuccess(SplashAd data, int tag) {
        if (null != mView) {
            mView.showCookie(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (null != mView) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
