/*
 * Presenter that loads the list of sign-in recommendation data. querySigninRecommendData shows a
 * wait dialog and sends a SigninRecommendApi request with no parameters, using this object as the
 * callback. onSuccess hides the dialog and passes the whole list to the view. onFailure hides it
 * and reports the error with the fixed code -1. Nothing happens while mView is null.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SigninRecommendContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SigninRecommendApi;
import com.lenovo.club.general.signin.RecommendData;

import java.util.List;

/**
 * 签到推荐的数据list
 */
public class SigninRecommendImpl extends BasePresenterImpl<SigninRecommendContract.View>
        implements SigninRecommendContract.Presenter,
        ActionCallbackListner<List<RecommendData>> {

    @Override
    public void onSuccess(List<RecommendData> ret, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The list is passed on as received, with no check for null or empty, so the view must
            // handle both.
            mView.showSigninRecommendData(ret);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, -1);
        }
    }

    @Override
    public void querySigninRecommendData() {
        if (mView == null) return;
        mView.showWaitDailog();
        SigninRecommendApi api = new SigninRecommendApi();
        api.executRequest(this);
    }
}
