/*
 * Requests a page of users who liked a say and forwards the result or the error to the view.
 * Unlike the other presenters here, it neither shows nor hides a wait dialog.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.LikedSayUserListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.LikedSayUserListApiService;
import com.lenovo.club.lenovosay.LikedUsers;

public class LikedSayUserListPresenterImpl extends BasePresenterImpl<LikedSayUserListContract.View>
                                           implements LikedSayUserListContract.Presenter, ActionCallbackListner<LikedUsers> {

    /**
     * Holds the service from the latest call, since each call builds a new one.
     */
    private LikedSayUserListApiService apiService;
    @Override
    public void getLikedUserList(long favUserid, long lastTime, int pageSize) {
        if (mView != null){
            apiService = new LikedSayUserListApiService();
            // Paging is by lastTime and pageSize, and this presenter receives the outcome as the
            // listener.
            apiService.buildRequestParam(favUserid,lastTime,pageSize).executRequest(this);
        }
    }

    @Override
    public void onSuccess(LikedUsers likedUsers, int totalCount) {
        if (mView != null){
            mView.showLikedUserList(likedUsers);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null){
            mView.showError(clubError,tag);
        }
    }
}
