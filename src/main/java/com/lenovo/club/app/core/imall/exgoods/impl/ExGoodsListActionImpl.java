/*
 * Loads a page of a user's exchanged goods into a UserExListView, with the class acting as its own
 * request listener. getUserExList shows the wait dialog and starts the request. onSuccess or
 * onFailure then hides the dialog before showing the list or the error message.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import android.content.Context;

import com.lenovo.club.app.core.imall.exgoods.ExGoodsListAction;
import com.lenovo.club.app.core.imall.view.UserExListView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.imall.UserExGoodsList;
import com.lenovo.club.imall.bean.ExGoodsListBean;

public class ExGoodsListActionImpl implements ActionCallbackListner<ExGoodsListBean>, ExGoodsListAction {

    private Context mContext;
    private UserExGoodsList mApiCore;
    private UserExListView mUserExListView;


    public ExGoodsListActionImpl(Context context, UserExListView userExListView) {
        this.mContext = context;
        this.mUserExListView = userExListView;
    }

    @Override
    public void getUserExList(int userId, int currentPage, boolean isRefresh) {
        mUserExListView.showWaitDailog();
        mApiCore = new UserExGoodsList();
        mApiCore.executRequest(userId, currentPage, this);
    }

    @Override
    public void onSuccess(ExGoodsListBean exGoodsListBean, int tag) {
        // The dialog is hidden first, so it closes even when the result is null and nothing is
        // shown.
        mUserExListView.hideWaitDailog();
        if (exGoodsListBean != null) {
            mUserExListView.showUserExGoodsList(exGoodsListBean);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        mUserExListView.hideWaitDailog();
        mUserExListView.showLoadFailMsg(clubError.getErrorMessage());
    }


}
