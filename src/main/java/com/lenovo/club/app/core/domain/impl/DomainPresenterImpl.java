/*
 * Requests a Domain and hands it to the attached view. DomainApiService is run without building
 * parameters, with this presenter as listener. Both callbacks hide the wait dialog: on success
 * after showing the result, on failure before showing the error.
 */
package com.lenovo.club.app.core.domain.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.domain.DomainContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.domain.DomainApiService;
import com.lenovo.club.common.Domain;

public class DomainPresenterImpl extends BasePresenterImpl<DomainContract.View> implements DomainContract.Presenter, ActionCallbackListner<Domain> {

    @Override
    public void domain() {
        // Skipped when no view is attached.
        if (mView != null) {
            new DomainApiService().executRequest(this);
        }
    }

    @Override
    public void onSuccess(Domain domain, int tag) {
        if (mView != null) {
            mView.showResult(domain);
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
