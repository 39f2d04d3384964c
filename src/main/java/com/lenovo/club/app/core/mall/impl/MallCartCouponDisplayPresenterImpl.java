/*
 * Checks the status of a string of coupon codes and passes the CouponStatusWrapper to the view
 * through syncCouponStatus. It shows no wait dialog and makes no view call on failure, so on error
 * the view simply receives no update.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCartCouponDisplayContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCartCouponDisplayApiService;
import com.lenovo.club.mall.beans.cart.CouponStatusWrapper;

public class MallCartCouponDisplayPresenterImpl extends BasePresenterImpl<MallCartCouponDisplayContract.View> implements MallCartCouponDisplayContract.Presenter, ActionCallbackListner<CouponStatusWrapper> {

    @Override
    public void checkCouponStatus(String couponCodes) {
        if (mView==null)return;
        MallCartCouponDisplayApiService mallCartCouponDisplayApiService=new MallCartCouponDisplayApiService();
        // couponCodes is passed through as one string, unchecked; any format for several codes is
        // the service's concern.
        mallCartCouponDisplayApiService.buildRequestParams(couponCodes).executRequest(MallCartCouponDisplayPresenterImpl.this);

    }

    @Override
    public void onSuccess(CouponStatusWrapper couponStatusWrapper, int what) {
        if (mView==null)return;
        // The status goes to the view only when it is still attached.
        mView.syncCouponStatus(couponStatusWrapper);
    }


    /**
     * Intentionally no view call, so a failed check leaves whatever coupon state the view already
     * shows.
     */
    @Override
    public void onFailure(ClubError error) {
    }
}
