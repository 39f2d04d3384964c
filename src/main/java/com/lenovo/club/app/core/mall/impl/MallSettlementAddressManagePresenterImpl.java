/*
 * Presenter that adds, deletes or updates a settlement address, or sets one as the default. Each
 * of the four actions builds a new MallSettlementAddressManageService with its own parameter set
 * and registers itself as callback, so every result comes back through one onSuccess. That method
 * tells the results apart by the tag the callback delivers and calls the matching view method. A
 * failed request, or a tag it does not know, ends in onFailure.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementAddressManageContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementAddressManageService;
import com.lenovo.club.mall.beans.settlement.SettlementResult;

import java.util.HashMap;

public class MallSettlementAddressManagePresenterImpl extends
        BasePresenterImpl<MallSettlementAddressManageContract.View> implements
        MallSettlementAddressManageContract.Presenter, ActionCallbackListner<SettlementResult> {

    @Override
    public void addAddress(HashMap<String, String> data) {
        // A new service on each call, so parameters from one action cannot carry over into the
        // next.
        MallSettlementAddressManageService mallSettlementAddressManageService = new MallSettlementAddressManageService();
        mallSettlementAddressManageService.buildAddressAddParams(data).executRequest(this);
    }

    @Override
    public void deleteAddress(String userid, String role, String addressid) {
        MallSettlementAddressManageService mallSettlementAddressManageService = new MallSettlementAddressManageService();
        mallSettlementAddressManageService.buildAddressDeleteParams(userid,role,addressid).executRequest(this);
    }

    @Override
    public void updateAddress(HashMap<String, String> data) {
        MallSettlementAddressManageService mallSettlementAddressManageService = new MallSettlementAddressManageService();
        mallSettlementAddressManageService.buildAddressUpdateParams(data).executRequest(this);
    }

    @Override
    public void setDefaultAddress(String userid, String role, String addressid) {
        MallSettlementAddressManageService mallSettlementAddressManageService = new MallSettlementAddressManageService();
        mallSettlementAddressManageService.buildAddressDefaultParams(userid, role, addressid).executRequest(this);
    }

    @Override
    public void onSuccess(SettlementResult object, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Tag 11 goes to the add view method, 13 to delete, 14 to update and 15 to set
            // default; 12 has no branch.
            if (tag == 11) {
                mView.addressAddSuccess(object);
            } else if (tag == 13) {
                mView.addressDeleteSuccess(object);
            } else if (tag == 14) {
                mView.addressUpdateSuccess(object);
            } else if (tag == 15) {
                mView.setAddressDefaultSuccess(object);
            } else {
                // Any other tag becomes a locally built error with code "401" and goes through
                // onFailure, which calls hideWaitDailog again before it shows the error.
                onFailure(ClubError.buildClubError("401", "返回结果未知......"));
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The error carries the inherited tag field, which no method in this class sets.
            mView.showError(error, tag);
        }
    }
}
