/*
 * Fetches C2C partner share info and hands it to the attached view. getC2CPartnerInfo shows a wait
 * dialog and starts a ShareC2CPartnerApi request with this presenter as the callback. The request
 * then ends in onSuccess, which hides the dialog and shows the info, or in onFailure, which
 * reports the error and hides the dialog. Each of these methods does nothing when mView is null.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareC2CPartnerInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareC2CPartnerApi;
import com.lenovo.club.share.C2CPartnerShareInfo;

public class ShareC2CPartnerInfoPresenterImpl extends BasePresenterImpl<ShareC2CPartnerInfoContract.View> implements
        ShareC2CPartnerInfoContract.Presenter,
        ActionCallbackListner<C2CPartnerShareInfo> {

    @Override
    public void onSuccess(C2CPartnerShareInfo shareInfo, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showC2CPartnerInfo(shareInfo);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void getC2CPartnerInfo(String userId) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareC2CPartnerApi()
                    .buildRequestParams(userId)
                    .executRequest(this);
        }
    }
}
