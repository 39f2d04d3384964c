/*
 * Validates the nickname and avatar URL a user picks, submits them through
 * UserObtainNickNameApiService and passes the boolean result to the view. Empty input goes through
 * the same onFailure path as a server error, so the view sees both as an error with id 151, and
 * the wait dialog is hidden either way.
 */
package com.lenovo.club.app.core.user.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserObtainNickNameContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserObtainNickNameApiService;

 public class UserObtainNickNamePresenterImpl extends BasePresenterImpl<UserObtainNickNameContract.View> implements UserObtainNickNameContract.Presenter,ActionCallbackListner<Boolean> {
    @Override
    public void selectObtainNickname(String nickname ,String imgUrl , int sexy) {
         // The checks run in order, so when both fields are empty only the nickname error is
         // reported.
         if(TextUtils.isEmpty(nickname)) {
             onFailure(ClubError.buildClubError("400", "nickname 参数非法...nickname= null"));
         }
         else if(TextUtils.isEmpty(imgUrl)) {
             onFailure(ClubError.buildClubError("400", "imgUrl 参数非法...imgUrl= null"));
         }
         else {
             if (mView != null) {
                 new UserObtainNickNameApiService().buildRequestParams(nickname, imgUrl, sexy).executRequest(this);
             }
         }
    }

    @Override
    public void onSuccess(Boolean aBoolean,int tag) {
        if (mView != null) {
            mView.showSelectNickNameStatu(aBoolean);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            error.setId(151);
            mView.showError(error, 151);
        }
    }
}
