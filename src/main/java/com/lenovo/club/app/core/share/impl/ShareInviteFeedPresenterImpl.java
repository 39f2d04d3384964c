/*
 * Loads a HomeFeedV2 through ShareInviteFeedApi and passes it to the view's showInviteFeed. The
 * two string arguments go unchanged, in order, into buildRequestParams; getInviteFeed names them
 * activityId and topicId, while the contract names them threadId and url. The wait dialog shown
 * before the request is hidden in either callback, and nothing runs while mView is null.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareInviteFeedContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareInviteFeedApi;
import com.lenovo.club.home.HomeFeedV2;

public class ShareInviteFeedPresenterImpl extends BasePresenterImpl<ShareInviteFeedContract.View> implements
        ShareInviteFeedContract.Presenter, ActionCallbackListner<HomeFeedV2> {

    @Override
    public void onSuccess(HomeFeedV2 homeFeed, int pos) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showInviteFeed(homeFeed);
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
    public void getInviteFeed(String activityId, String topicId) {
        if (mView != null) {
            mView.showWaitDailog();
            new ShareInviteFeedApi()
                    .buildRequestParams(activityId, topicId)
                    .executRequest(this);
        }
    }
}
