/*
 * Submits edited enterprise details (name, registration number and address) and shows the
 * resulting EnterpriseStatus. updateEnterpriseInfo shows the wait dialog when a view is attached,
 * then always sends the three fields through UpdateEnterpriseInfoApiService with this presenter as
 * the callback. onSuccess shows the status and then hides the dialog. onFailure hides the dialog
 * and then reports the error with the inherited tag. Neither callback touches a detached view.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UpdateEnterpriseInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UpdateEnterpriseInfoApiService;
import com.lenovo.club.user.EnterpriseStatus;

public class UpdateEnterpriseInfoPresenterImpl extends BasePresenterImpl<UpdateEnterpriseInfoContract.View> implements UpdateEnterpriseInfoContract.Presenter, ActionCallbackListner<EnterpriseStatus> {

    /**
     * 修改企业信息
     */
    @Override
    public void updateEnterpriseInfo(String name, String registnum, String address) {
        if (mView != null) {
            mView.showWaitDailog();
        }

        UpdateEnterpriseInfoApiService service = new UpdateEnterpriseInfoApiService();
        // The fields are passed in the order name, registnum, address, with no checks on their
        // values.
        service.buildEnterpriseInfoParams(name, registnum, address).executRequest(this);
    }


    @Override
    public void onSuccess(EnterpriseStatus result, int requestTag) {
        if (mView != null) {
            // The status is shown before the dialog is hidden, so the view updates while the
            // dialog is still up.
            mView.showEnterpriseStatus(result);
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
