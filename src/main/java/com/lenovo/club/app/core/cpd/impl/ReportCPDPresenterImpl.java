/*
 * Sends a report request built from a product group id and a report id, with this presenter as
 * listener. It passes the ReportResult or the error to the attached view and hides the wait dialog
 * after either.
 */
package com.lenovo.club.app.core.cpd.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.cpd.ReportCPDContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.cpd.ReportCPDApiService;
import com.lenovo.club.cpd.ReportResult;

public class ReportCPDPresenterImpl extends BasePresenterImpl<ReportCPDContract.View> implements ReportCPDContract.Presenter, ActionCallbackListner<ReportResult> {
    @Override
    public void report(String productGroupId, String reportId) {
        if (mView != null) {
            // Nothing is sent when no view is attached, and no wait dialog is shown before this
            // request.
            new ReportCPDApiService().buildRequestParams(productGroupId, reportId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(ReportResult reportResult, int tag) {
        if (mView != null) {
            mView.showResult(reportResult);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
            mView.hideWaitDailog();
        }
    }
}
