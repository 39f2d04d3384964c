/*
 * Loads a user's coin summary and pages of coin detail records into a CoinsView. The class itself
 * is the listener for detail requests. getUserCoinsdetail shows the wait dialog and passes this to
 * the service, and onSuccess or onFailure hides the dialog again. The summary request uses an
 * anonymous listener instead, and that listener never touches the wait dialog.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import android.content.Context;

import com.lenovo.club.app.core.imall.exgoods.CoinsDetailAction;
import com.lenovo.club.app.core.imall.view.CoinsView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.imall.CoinsDetailList;
import com.lenovo.club.app.service.imall.UserlevelApi;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.bean.User;

public class CoinsDetailActionImpl implements ActionCallbackListner<CoinsDetail>, CoinsDetailAction {

    private Context mContext;
    private CoinsView mCoinsView;
    private CoinsDetailList mApiCore;

    public CoinsDetailActionImpl(Context context, CoinsView coinsView){
        this.mContext = context;
        this.mCoinsView = coinsView;
    }

    @Override
    public void getUserCoins() {
        new UserlevelApi().executRequest(new ActionCallbackListner<User>() {
            @Override
            public void onSuccess(User user, int tag) {
                mCoinsView.showUserCoins(user);
            }

            @Override
            public void onFailure(ClubError clubError) {
                // Summary failures pass the tag -1, which differs from the 1003 used for
                // detail-list failures, so the view can tell them apart.
                mCoinsView.showLoadFailMsg(clubError, -1);
            }
        });
    }

    @Override
    public void getUserCoinsdetail(int pageSize, int page) {
        mCoinsView.showWaitDailog();
        mApiCore = new CoinsDetailList();
        // The service takes page before pageSize, the reverse of this method's parameter order.
        mApiCore.executRequest(page, pageSize, this);
    }

    @Override
    public void onSuccess(CoinsDetail coinsDetail, int tag) {
        // A null detail is not shown, but the dialog is still hidden.
        if(coinsDetail != null){
            mCoinsView.showCoinsList(coinsDetail);
        }
        mCoinsView.hideWaitDailog();
    }

    @Override
    public void onFailure(ClubError clubError) {
        mCoinsView.hideWaitDailog();
        mCoinsView.showLoadFailMsg(clubError, 1003);
    }
}
