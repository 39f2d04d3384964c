/*
 * Handles four user requests: loading a profile page, uploading an avatar file, loading coins and
 * updating profile details. Each request is built on a fresh UserApiService and answered through
 * this one listener. Every request lands in the same onSuccess, so every success, including coins
 * or an upload, reaches the view's showUser as a User. Invalid arguments skip the network and go
 * straight to onFailure.
 */
package com.lenovo.club.app.core.user.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserApiService;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public class UserPresenterImpl extends BasePresenterImpl<UserContract.View> implements UserContract.Presenter, ActionCallbackListner<User> {
    @Override
    public void showUser(Long clubId, int pageSize, int pageNo) {
        // A zero id is rejected before any request is built.
        if (clubId == 0){
            onFailure(ClubError.buildClubError("400", "用户id非法..."));
        }else {
            if(mView!=null) {
                // Arguments are passed as pageNo then pageSize, the reverse of this method's
                // parameter order.
                new UserApiService().buildShowUserParams(clubId, pageNo, pageSize).executRequest(this);
            }
        }
    }

    @Override
    public void uploadUserAvatar(String imageFilePath) {
        if (TextUtils.isEmpty(imageFilePath)){
            onFailure(ClubError.buildClubError("400", "路径非法..."));
        }else {
            if(mView!=null) {
                new UserApiService().buildUploadFileParams(imageFilePath).executRequest(this);
            }
        }
    }

    @Override
    public void showCoins() {
        if(mView!=null) {
            new UserApiService().buildShowCoinsParam().executRequest(this);
        }
    }

    @Override
    public void updateUser(UserInfo userInfo, int birthday) {
        if (userInfo == null){
            onFailure(ClubError.buildClubError("400", "用户信息位不全..."));
        }else {
            // Requests are only sent while a view is attached; with no view, nothing is sent and
            // no callback runs.
            if(mView!=null) {
                new UserApiService().buildUpdateUserInfoParam(birthday, userInfo).executRequest(this);
            }
        }
    }

    @Override
    public void onSuccess(User baseData,int tag) {
        if (mView != null) {
            mView.showUser(baseData);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
