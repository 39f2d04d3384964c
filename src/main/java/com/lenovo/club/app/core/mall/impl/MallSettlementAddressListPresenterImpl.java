/*
 * Presenter that fetches a page of settlement addresses and passes it to its view with a tag
 * naming which list was asked for. queryAddressList picks the tag from the index string before it
 * sends the MallSettlementAddressListService request, and both callbacks read that stored tag
 * back.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementAddressListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementAddressListService;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;

public class MallSettlementAddressListPresenterImpl extends
        BasePresenterImpl<MallSettlementAddressListContract.View> implements
        MallSettlementAddressListContract.Presenter, ActionCallbackListner<SettlementAddress> {

    @Override
    public void queryAddressList(String userId, String index, long time, int length) {
        // Default tag 1010 covers any other index, null included; "SH" gives 1011 and "SP" gives
        // 1012, and TextUtils.equals accepts a null index.
        this.tag = 1010;
        if (TextUtils.equals(index, "SH")) {
            tag = 1011;
        } else if (TextUtils.equals(index, "SP")) {
            tag = 1012;
        }

        MallSettlementAddressListService mallSettlementAddressListService = new MallSettlementAddressListService();
        mallSettlementAddressListService.buildRequestParams(userId, index, time, length).executRequest(this);
    }

    @Override
    public void onSuccess(SettlementAddress object, int tag) {
        if (mView != null) {
            // Passes the stored tag rather than the callback's, so the view can tell which list
            // this page belongs to.
            mView.showSettlementAddressList(object, this.tag);
            mView.hideWaitDailog();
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
