/*
 * Sends a thread id and a title through ShareHelpApi and forwards the ShareSwitch result to the
 * view through showShareHelp. The wait dialog opened in shareHelp is closed by whichever callback
 * the request ends in. All three methods check mView first, so a null view means no request and no
 * UI calls.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareHelpContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareHelpApi;
import com.lenovo.club.share.ShareSwitch;

public class ShareHelpPresenterImpl extends BasePresenterImpl<ShareHelpContract.View> implements
        ShareHelpContract.Presenter, ActionCallbackListner<ShareSwitch> {

    @Override
    public void onSuccess(ShareSwitch shareSwitch, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showShareHelp(shareSwitch);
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
    public void shareHelp(String threadId, String title) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareHelpApi()
                    .buildRequestParams(threadId, title)
                    .executRequest(this);
        }
    }
}
