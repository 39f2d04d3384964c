/*
 * Presenter that loads a ranking top list. The type selects the list to fetch, the wait dialog
 * spans the request, and results or errors reach the view only if it is still attached.
 */
package com.lenovo.club.app.core.sign.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.sign.SiginRankListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.sign.SignRankEngin;
import com.lenovo.club.general.signin.rank.RankTops;

public class SiginRankListPresenterImpl extends BasePresenterImpl<SiginRankListContract.View> implements SiginRankListContract.Presenter, ActionCallbackListner<RankTops> {
    @Override
    public void getRankTopList(int type) {
        if( mView == null) {
            return;
        }
        mView.showWaitDailog();
        // buildParams receives the type unchanged. This presenter is the callback, so onSuccess or
        // onFailure closes the dialog.
        new SignRankEngin().buildParams(type).executRequest(this);
    }

    @Override
    public void onSuccess(RankTops rankTops, int i) {
        if( mView != null) {
            mView.hideWaitDailog();
            mView.showTopList(rankTops);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if( mView != null){
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
