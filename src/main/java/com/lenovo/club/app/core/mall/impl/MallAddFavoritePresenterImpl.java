/*
 * Sends an add-favorite request for one goods id and passes the NewFavorite result or the error to
 * the attached view. The presenter is its own callback, and every method returns at once if no
 * view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallAddFavoriteContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallAddFavoriteApiService;
import com.lenovo.club.mall.beans.cart.NewFavorite;

public class MallAddFavoritePresenterImpl extends BasePresenterImpl<MallAddFavoriteContract.View> implements MallAddFavoriteContract.Presenter, ActionCallbackListner<NewFavorite> {
    @Override
    public void addfavorites(String goodsId) {
        if (mView == null) return;
        MallAddFavoriteApiService ac = new MallAddFavoriteApiService();
        // goodsId is passed to the service as given, with no check here.
        ac.build(goodsId).executRequest(this);
    }

    @Override
    public void onSuccess(NewFavorite newFavorite, int what) {
        if (mView == null) return;
        mView.showResult(newFavorite);
        // Shows the result before hiding the wait dialog, which addfavorites itself never shows.
        mView.hideWaitDailog();
    }


    @Override
    public void onFailure(ClubError error) {
        if (mView == null) return;
        mView.hideWaitDailog();
        // tag is the inherited field, handed to the view unchanged.
        mView.showError(error, tag);
    }
}
