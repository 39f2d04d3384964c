/*
 * Follows and unfollows by thread id. Each call shows a wait dialog and sends the request through
 * a new FollowApiService. An anonymous callback then hides the dialog and hands the Follow result
 * or the error to the view. No request is sent while no view is attached.
 */
package com.lenovo.club.app.core.follow.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.follow.FollowContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.follow.FollowApiService;
import com.lenovo.club.follow.Follow;

public class FollowPresenterImpl extends BasePresenterImpl<FollowContract.View> implements FollowContract.Presenter<FollowContract.View> {



    @Override
    public void addFollow(long tid) {
        if (mView != null) {
            mView.showWaitDailog();
            // The callback checks mView again because the view may be detached while the request
            // is in flight.
            new FollowApiService().addFollow(tid, new ActionCallbackListner<Follow>() {
                @Override
                public void onSuccess(Follow follow, int tag) {
                    if (mView != null) {
                        mView.hideWaitDailog();
                        mView.addFollowSuccess(follow);
                    }
                }

                @Override
                public void onFailure(ClubError error) {
                    if (mView != null) {
                        mView.hideWaitDailog();
                        // onFailure receives no tag, so the tag passed here comes from the
                        // surrounding scope, not from this response.
                        mView.showError(error,tag);
                    }
                }
            });
        }
    }
    @Override
    public void destroyFollow(long tid) {
        if (mView != null) {
            mView.showWaitDailog();
            // Same flow as addFollow, ending in destroyFollowSuccess instead.
            new FollowApiService().destroy(tid, new ActionCallbackListner<Follow>() {
                @Override
                public void onSuccess(Follow follow, int tag) {
                    if (mView != null) {
                        mView.hideWaitDailog();
                        mView.destroyFollowSuccess(follow);
                    }

                }

                @Override
                public void onFailure(ClubError error) {
                    if (mView != null) {
                        mView.hideWaitDailog();
                        mView.showError(error,tag);
                    }
                }
            });
        }
    }
}
