/*
 * Sends a URL, a title and an image URL through ShareSwitchApi and forwards the ShareSwitch result
 * to showShareSwitch. The three arguments keep their order into buildRequestParams. shareSwitch
 * opens the wait dialog before the request, and each callback closes it, with onFailure doing so
 * only after showError. Every method checks mView first and does nothing when it is null.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareSwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareSwitchApi;
import com.lenovo.club.share.ShareSwitch;

public class ShareSwitchPresenterImpl extends BasePresenterImpl<ShareSwitchContract.View> implements
        ShareSwitchContract.Presenter, ActionCallbackListner<ShareSwitch> {

    @Override
    public void onSuccess(ShareSwitch shareSwitch, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showShareSwitch(shareSwitch);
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
    public void shareSwitch(String url, String title, String imgUrl) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareSwitchApi()
                    .buildRequestParams(url, title, imgUrl)
                    .executRequest(this);
        }
    }
}
