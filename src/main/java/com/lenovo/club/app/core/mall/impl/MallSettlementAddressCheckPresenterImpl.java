/*
 * Presenter that asks the server whether a settlement address passes a check and gives the result
 * to its attached view. getSettlementAddressCheck stores the caller's tag, builds a new
 * MallSettlementAddressCheckService request and registers itself as its callback. onSuccess and
 * onFailure then update the view, and both close the wait dialog.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementAddressCheckContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementAddressCheckService;
import com.lenovo.club.mall.beans.SettlementAddressCheckResult;

public class MallSettlementAddressCheckPresenterImpl extends
        BasePresenterImpl<MallSettlementAddressCheckContract.View> implements
        MallSettlementAddressCheckContract.Presenter, ActionCallbackListner<SettlementAddressCheckResult> {

    /**
     * Public tag values for callers to pass into getSettlementAddressCheck; nothing in this class
     * compares against them.
     */
    public static final int ADDRESS_CHECK = 1122;
    public static final int ADDRESS_CHECK_BACK = 1123;

    @Override
    public void getSettlementAddressCheck(String userId, String addressId, String addrcode1, String addrcode2, int tag) {
        if (mView != null) {
            // Stored so onFailure can report which check failed; onSuccess never looks at any tag.
            this.tag = tag;
            MallSettlementAddressCheckService mallSettlementAddressCheckService = new MallSettlementAddressCheckService();
            mallSettlementAddressCheckService.buildRequestParams(userId, addressId, addrcode1, addrcode2).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SettlementAddressCheckResult object, int tag) {
        if (mView != null) {
            mView.showAddressCheckResult(object);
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
