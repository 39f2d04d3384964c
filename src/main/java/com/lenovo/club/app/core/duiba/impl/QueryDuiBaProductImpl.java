/*
 * Queries goods of a given type. queryGoods shows a wait dialog and sends a QueryDuiBaGoods
 * request with this presenter as listener. The callbacks hide the dialog before showing the goods
 * or the error. Every step is skipped while no view is attached.
 */
package com.lenovo.club.app.core.duiba.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.duiba.DuiBaContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.duiba.QueryDuiBaGoods;
import com.lenovo.club.duiba.DuiBaGoods;

public class QueryDuiBaProductImpl extends BasePresenterImpl<DuiBaContract.View> implements DuiBaContract.Presenter,
        ActionCallbackListner<DuiBaGoods> {
    @Override
    public void onSuccess(DuiBaGoods duiBaGoods, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showDuiBaGoods(duiBaGoods);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void queryGoods(int goodsType) {
        if (mView == null) {
            return;
        }
        mView.showWaitDailog();
        // The goods type is passed through unchanged as the only request parameter.
        new QueryDuiBaGoods().buildRequestParams(goodsType).executRequest(this);
    }
}
