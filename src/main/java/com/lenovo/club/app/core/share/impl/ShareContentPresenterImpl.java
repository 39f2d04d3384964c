/*
 * Submits content to be shared and returns the server's ShareContent to the view. Requests go
 * through ShareContentApi with this presenter as the callback. The wait dialog is shown before the
 * request and hidden in onSuccess or onFailure. Nothing happens while mView is null.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareContentContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareContentApi;
import com.lenovo.club.share.ShareContent;

public class ShareContentPresenterImpl extends BasePresenterImpl<ShareContentContract.View> implements
        ShareContentContract.Presenter,
        ActionCallbackListner<ShareContent> {

    @Override
    public void onSuccess(ShareContent shareContent, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showShareContent(shareContent);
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
    public void shareContent(String title, int type, String content) {
        shareContent(title, type, content, "", "");
    }

    @Override
    public void shareContent(String title, int type, String content, String imgUrl, String url) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareContentApi()
                    .buildRequestParams(title, type, content, imgUrl, url)
                    .executRequest(this);
        }
    }
}
