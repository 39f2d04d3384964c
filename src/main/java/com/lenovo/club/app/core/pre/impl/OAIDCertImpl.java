/*
 * Requests the OAID certificate for an attached view. getOAIDCert creates a fresh
 * OaidCertApiService and runs it with this object as its callback. The callbacks pass the
 * PemResult or the error to the view.
 */
package com.lenovo.club.app.core.pre.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.pre.OAIDCertContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.pre.OaidCertApiService;
import com.lenovo.club.common.PemResult;

public class OAIDCertImpl extends BasePresenterImpl<OAIDCertContract.View> implements OAIDCertContract.Presenter, ActionCallbackListner<PemResult> {
    /**
     * Replaced by a new service on each getOAIDCert call, so it holds only the latest one.
     */
    private OaidCertApiService apiService;

    @Override
    public void getOAIDCert() {
        if (mView != null) {
            apiService = new OaidCertApiService();
            apiService.executRequest(this);
        }
    }

    /**
     * No wait dialog is touched on either the success or failure path.
     */
    @Override
    public void onSuccess(PemResult result, int requestCode) {
        if (mView != null) {
            mView.showResult(result);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
        }
    }
}
