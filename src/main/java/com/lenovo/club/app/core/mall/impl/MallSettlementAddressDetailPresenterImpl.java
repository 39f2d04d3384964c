/*
 * Presenter that loads the details of one settlement address and shows them in its attached view.
 * getAddressDetail sends a new MallSettlementAddressDetailService request with itself as callback.
 * onSuccess shows the detail and closes the wait dialog, while onFailure closes it and reports the
 * error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementAddressDetailContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementAddressDetailService;
import com.lenovo.club.mall.beans.settlement.SettlementAddressDetail;

public class MallSettlementAddressDetailPresenterImpl extends
        BasePresenterImpl<MallSettlementAddressDetailContract.View> implements
        MallSettlementAddressDetailContract.Presenter, ActionCallbackListner<SettlementAddressDetail> {

    @Override
    public void getAddressDetail(String userId, String addressId, String addressCount) {
        // Without an attached view no request is sent, so no result arrives for nothing to receive
        // it.
        if (mView != null) {
            MallSettlementAddressDetailService mallSettlementAddressDetailService = new MallSettlementAddressDetailService();
            mallSettlementAddressDetailService.buildRequestParams(userId, addressId, addressCount).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SettlementAddressDetail object, int tag) {
        if (mView != null) {
            mView.showSettlementAddressDetail(object);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // No method here sets the tag, so the error carries whatever value the inherited tag
            // field already holds.
            mView.showError(error, tag);
        }
    }
}
