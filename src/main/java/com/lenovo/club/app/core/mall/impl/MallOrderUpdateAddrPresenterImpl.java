/*
 * Submits a changed delivery address for an order and reports the outcome to the view.
 * toUpdateAddress opens the wait dialog and sends all fourteen fields through
 * MallOrderUpdateAddressApi, with this presenter as the callback. Both callbacks close the dialog,
 * then hand either the OrderOperateResult to updateAddrSuccess or the error to showError.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderUpdateAddrContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderUpdateAddressApi;
import com.lenovo.club.mall.beans.order.OrderOperateResult;

public class MallOrderUpdateAddrPresenterImpl extends BasePresenterImpl<MallOrderUpdateAddrContract.View> implements MallOrderUpdateAddrContract.Presenter, ActionCallbackListner<OrderOperateResult> {
    /**
     * Replaced on every submit, so it refers only to the latest request.
     */
    private MallOrderUpdateAddressApi mServiceApi;

    @Override
    public void onSuccess(OrderOperateResult result, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.updateAddrSuccess(result);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void toUpdateAddress(String orderId, String consignee, String provinceId, String cityId, String countyId, String areaId, String address, String mobile, String tel, String zipCode, String email, String idCard, String reason, String extra) {
        //提交
        if (mView != null) {
            mView.showWaitDailog();
            mServiceApi = new MallOrderUpdateAddressApi();
            // The values go in the same order as the method's parameters. Nearly all are Strings,
            // so a swapped pair would still compile and send the wrong field.
            mServiceApi.buildRequestParams(orderId, consignee, provinceId, cityId, countyId, areaId, address, mobile, tel, zipCode, email, idCard, reason, extra).executRequest(this);
        }
    }
}
