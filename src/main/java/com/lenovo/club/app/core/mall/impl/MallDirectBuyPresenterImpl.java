/*
 * Places a direct purchase: directBuy shows the wait dialog, builds a MallDirectBuyApiService
 * request from its eleven arguments, and runs it with this presenter as callback. The result
 * reaches directBuySuccess and an error reaches showError, and both paths first hide the dialog. A
 * caller can fix the tag reported with errors through the int constructor.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallDirectBuyContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallDirectBuyApiService;
import com.lenovo.club.mall.beans.order.OperateResult;

public class MallDirectBuyPresenterImpl extends BasePresenterImpl<MallDirectBuyContract.View>
        implements MallDirectBuyContract.Presenter,
        ActionCallbackListner<OperateResult> {

    private MallDirectBuyApiService mApiService;

    public MallDirectBuyPresenterImpl() {

    }

    /**
     * Sets the inherited tag so errors from this presenter reach the view with the caller's value.
     */
    public MallDirectBuyPresenterImpl(int tag) {
        this();
        this.tag = tag;
    }

    @Override
    public void directBuy(Integer productId, String productCode, String productName, String shopCode,
                          Integer ruleType, Integer count, String insuranceSkuId, String flag,
                          String shopOrderCde, Integer areaId, String extend) {
        if (mView != null) {
            mView.showWaitDailog();
            // A new service is made on each call and kept in mApiService, replacing any previous
            // one.
            mApiService = new MallDirectBuyApiService();
            mApiService.buildParams(productId, productCode, productName, shopCode, ruleType, count,
                    insuranceSkuId, flag, shopOrderCde, areaId, extend)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(OperateResult operateResult, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.directBuySuccess(operateResult);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
