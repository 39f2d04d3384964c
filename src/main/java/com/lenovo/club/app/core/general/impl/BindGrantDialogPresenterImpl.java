/*
 * Sends a bind request through BindGrantDialogService and reports back to the attached view,
 * acting as the request's own callback. A success hands the GrantDTO to bindDialogSuccess before
 * the wait dialog is hidden, and a failure hides the dialog first and then shows the error.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.BindGrantDialogContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.BindGrantDialogService;
import com.lenovo.club.mall.beans.order.GrantDTO;

public class BindGrantDialogPresenterImpl extends BasePresenterImpl<BindGrantDialogContract.View> implements BindGrantDialogContract.Presenter, ActionCallbackListner<GrantDTO> {

    @Override
    public void onSuccess(GrantDTO data, int requestId) {
        if (mView!=null){
            mView.bindDialogSuccess(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // A reply that arrives after the view has gone is ignored.
        if (mView!=null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void bindGrantDialog(String deviceModel,String sn) {
        // No request is made while no view is attached.
        if (mView!=null){
            new BindGrantDialogService()
                    .buildDelRequestParams(deviceModel,sn)
                    .executRequest(this);
        }
    }

}
