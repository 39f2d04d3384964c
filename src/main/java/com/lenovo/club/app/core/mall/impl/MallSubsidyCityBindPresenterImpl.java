/*
 * Binds a subsidy city for the user and reports the outcome to the view. subsidyCityBind sends the
 * province, city and area ids with their texts through MallSubsidyCityBindService, using this
 * presenter as callback. A response counts as success only when it is non-null and isSuccess()
 * holds; anything else is turned into a ClubError and routed through onFailure, so the view sees
 * one error path for both transport and business failures.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSubsidyCityBindContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSubsidyCityBindService;
import com.lenovo.club.mall.beans.SubsidyCityBindResult;

public class MallSubsidyCityBindPresenterImpl extends BasePresenterImpl<MallSubsidyCityBindContract.View> implements MallSubsidyCityBindContract.Presenter,ActionCallbackListner<SubsidyCityBindResult> {

    /**
     * @param bindProvinceId
     * @param bindProvinceText
     * @param bindCityId
     * @param bindCityText
     * @param bindAreaId
     * @param bindAreaText
     */
    @Override
    public void subsidyCityBind(String bindProvinceId, String bindProvinceText, String bindCityId, String bindCityText, String bindAreaId, String bindAreaText) {
        if (mView != null){
            MallSubsidyCityBindService bindService = new MallSubsidyCityBindService();
            bindService.buildRequestParams(bindProvinceId,bindProvinceText,bindCityId,bindCityText,bindAreaId,bindAreaText).executRequest(this);
        }
    }

    @Override
    public void onSuccess(SubsidyCityBindResult subsidyCityBindResult, int requestId) {
        if (mView != null){
            mView.hideWaitDailog();
                if (subsidyCityBindResult != null && subsidyCityBindResult.isSuccess()){
                    mView.subsidyCityBind(subsidyCityBindResult);
                }else {
                    // A null result gives an empty code and the message 网络异常; otherwise the code
                    // is the result code turned into a string and the message is the server's
                    // result message.
                    ClubError clubError = ClubError.buildClubError(subsidyCityBindResult == null ? "" : subsidyCityBindResult.getResultCode()+"",subsidyCityBindResult == null ? "网络异常" : subsidyCityBindResult.getResultMsg());
                    onFailure(clubError);
                }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(error,this.tag);
        }
    }
}
