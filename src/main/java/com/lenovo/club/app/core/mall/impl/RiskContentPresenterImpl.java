/*
 * Fetches the pay risk content with a PayRiskContentService that takes no parameters and shows the
 * RiskContent on the attached view. Nothing is requested when no view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.PayRiskContentContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.PayRiskContentService;
import com.lenovo.club.mall.beans.cashier.RiskContent;

public class RiskContentPresenterImpl extends BasePresenterImpl<PayRiskContentContract.View> implements PayRiskContentContract.Presenter, ActionCallbackListner<RiskContent> {

    @Override
    public void getPayRiskContent() {
        if (mView != null) {
            new PayRiskContentService().executRequest(this);
        }
    }

    @Override
    public void onSuccess(RiskContent riskContent, int what) {
        if (mView != null) {
            mView.showRiskContent(riskContent);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
        }
    }
}
