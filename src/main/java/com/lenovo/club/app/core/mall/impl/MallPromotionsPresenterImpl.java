/*
 * Loads the promotions for a cart id and entity key and shows them in the view. getCartPromotions
 * builds the request, with this presenter as the callback. onSuccess passes the CartPromotions to
 * showCartPromotions and then hides the wait dialog, and onFailure hides the dialog and reports
 * the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallPromotionsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallPromotionsService;
import com.lenovo.club.mall.beans.cart.CartPromotions;

public class MallPromotionsPresenterImpl extends BasePresenterImpl<MallPromotionsContract.View> implements MallPromotionsContract.Presenter, ActionCallbackListner<CartPromotions> {
    public MallPromotionsPresenterImpl() {

    }

    @Override
    public void getCartPromotions(String cartId, String entityKey) {
        // Nothing is sent while no view is attached.
        if (mView != null) {
            MallPromotionsService service = new MallPromotionsService();
            service.buildRequestParams(cartId, entityKey).executRequest(this);
        }
    }

    @Override
    public void onSuccess(CartPromotions cartPromotions, int tag) {
        if (mView != null) {
            mView.showCartPromotions(cartPromotions);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
