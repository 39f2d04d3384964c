/*
 * Validates and saves a user's delivery name, address and phone, reporting to an EditUserInfoView
 * supplied on each call. saveUserAddr stores the view and checks each field in order, stopping at
 * the first failure with its own message. It then shows the wait dialog and sends the save request
 * with this class as listener. The callbacks use the stored view, so saveUserAddr must run before
 * any result arrives; every view call here passes the level -1.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.R;
import com.lenovo.club.app.core.imall.exgoods.SaveUserAddressAction;
import com.lenovo.club.app.core.imall.view.EditUserInfoView;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.imall.SaveAddressApi;

public class SaveUserAddressActionImpl implements ActionCallbackListner<Boolean>, SaveUserAddressAction {

    private Context mContext;
    private EditUserInfoView mEditUserInfoView;
    private SaveAddressApi mApiCore;

    public SaveUserAddressActionImpl(Context context){
        this.mContext = context;
    }

    @Override
    public void onSuccess(Boolean aBoolean, int tag) {
        // The success message is shown only when the result is true; otherwise the wait dialog is hidden without it.
        if(aBoolean)
            mEditUserInfoView.hideWaitDailog(mContext.getString(R.string.save_addr_success), -1);
        else
            mEditUserInfoView.hideWaitDailog(-1);
    }

    @Override
    public void onFailure(ClubError clubError) {
        // On failure the dialog is hidden first, then the service's error message is shown.
        mEditUserInfoView.hideWaitDailog(-1);
        mEditUserInfoView.showLoadFailMsg(clubError.getErrorMessage(), -1);
    }

    @Override
    public void saveUserAddr(EditUserInfoView view,int user_id, String order_name, String order_address, String order_tel) {

        // The view is stored before validation, so error messages and the later callbacks reach
        // the view of the latest call.
        this.mEditUserInfoView = view;

        if(TextUtils.isEmpty(order_name)){
            mEditUserInfoView.showLoadFailMsg(mContext.getString(R.string.user_name_empty), -1);
            return;
        }
        if(TextUtils.isEmpty(order_address)){
            mEditUserInfoView.showLoadFailMsg(mContext.getString(R.string.address_empty), -1);
            return;
        }
        if(TextUtils.isEmpty(order_tel)){
            mEditUserInfoView.showLoadFailMsg(mContext.getString(R.string.phone_number_error), -1);
            return;
        }
        // The number must be non-empty and must also pass RexUtils.isMobile, and each failure
        // shows its own message.
        if(!RexUtils.isMobile(order_tel)){
            mEditUserInfoView.showLoadFailMsg(mContext.getString(R.string.phone_regx_error), -1);
            return;
        }
        // The dialog is shown only once every field has passed, so rejected input never opens it.
        mEditUserInfoView.showWaitDailog(-1);
        mApiCore = new SaveAddressApi();
        mApiCore.executRequest(user_id, order_name, order_address, order_tel, this);
    }
}
