/*
 * Submits one step of changing the associated phone. updateAssociatePhone shows the wait dialog,
 * builds the request from action and validateCode, and runs it with this object as its callback.
 * The callback hands the UpdatePhone result or the error back to the view.
 */
package com.lenovo.club.app.core.phone.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.phone.UpdateAssociatePhoneContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.phone.UpdateAssociatePhoneApiService;
import com.lenovo.club.phone.UpdatePhone;

public class UpdateAssociatePhonePresenterImpl extends BasePresenterImpl<UpdateAssociatePhoneContract.View> implements
        UpdateAssociatePhoneContract.Presenter ,ActionCallbackListner<UpdatePhone>{

    @Override
    public void onSuccess(UpdatePhone updatePhone, int requestCode) {
        if(mView != null){
            mView.updateAssociatePhoneResult(updatePhone);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void updateAssociatePhone(String action, String validateCode) {
        if(mView != null){
            mView.showWaitDailog();
        }
        // The request goes out whether or not a view is attached, and with no view the callbacks
        // discard the reply.
        UpdateAssociatePhoneApiService apiService = new UpdateAssociatePhoneApiService();
        apiService.buildParams(action, validateCode).executRequest(this);
    }
}
