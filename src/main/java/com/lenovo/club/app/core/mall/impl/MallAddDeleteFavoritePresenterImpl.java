/*
 * Sends one request built from a deleter value and a goods id and hands the FavoriteAndDelete
 * result or the error to the attached view. The presenter doubles as the request callback, and
 * each method returns early when no view is attached, so a detached view gets no calls.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallAddDeleteFavoriteContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallAddDeleteFavoriteApiService;
import com.lenovo.club.mall.beans.cart.FavoriteAndDelete;

public class MallAddDeleteFavoritePresenterImpl extends BasePresenterImpl<MallAddDeleteFavoriteContract.View> implements MallAddDeleteFavoriteContract.Presenter, ActionCallbackListner<FavoriteAndDelete> {
    @Override
    public void addDeleteFavorites(String deleter, String goodsId) {
        if (mView == null) return;
        MallAddDeleteFavoriteApiService ac = new MallAddDeleteFavoriteApiService();
        // Both strings go straight to the service builder; this class checks neither for null or
        // empty.
        ac.build(deleter, goodsId).executRequest(this);
    }

    @Override
    public void onSuccess(FavoriteAndDelete favoriteAndDelete, int what) {
        if (mView == null) return;
        mView.showResult(favoriteAndDelete);
        // Hides the dialog after showing the result, even though this class never opened one.
        mView.hideWaitDailog();
    }


    @Override
    public void onFailure(ClubError error) {
        if (mView == null) return;
        mView.hideWaitDailog();
        // On failure the dialog is hidden first, then the error is shown with the inherited tag.
        mView.showError(error, tag);
    }
}
