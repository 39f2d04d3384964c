/*
 * Requests circle profile information for the given id and returns it to the view. getCircleInfo
 * starts the request with this presenter as the callback. onSuccess shows the result and onFailure
 * shows the error with the base tag, and both then hide the wait dialog. Every step is skipped
 * while the view is detached.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.CircleInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.CircleInfoApiService;
import com.lenovo.club.article.MyCircleInfo;

/**
 * 圈子个人信息数据
 */
public class CircleInfoPresenterImpl extends BasePresenterImpl<CircleInfoContract.View>
        implements CircleInfoContract.Presenter, ActionCallbackListner<MyCircleInfo> {

    @Override
    public void getCircleInfo(long param) {
        if (mView != null) {
            new CircleInfoApiService()
                    .buildRequestParams(param)
                    .executRequest(CircleInfoPresenterImpl.this);
        }
    }

    @Override
    public void onSuccess(MyCircleInfo data, int action) {
        if (mView != null) {
            mView.showClubResult(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
            mView.hideWaitDailog();
        }
    }
}
