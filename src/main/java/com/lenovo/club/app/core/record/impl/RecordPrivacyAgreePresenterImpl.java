/*
 * Records the user's privacy-agreement value through RecordPrivacyAgreeApiService and passes the
 * returned RecordValue or the error to the view, closing the wait dialog on both outcomes.
 */
package com.lenovo.club.app.core.record.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.record.RecordPrivacyAgreeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.record.RecordPrivacyAgreeApiService;
import com.lenovo.club.record.RecordValue;

public class RecordPrivacyAgreePresenterImpl extends BasePresenterImpl<RecordPrivacyAgreeContract.View> implements RecordPrivacyAgreeContract.Presenter,ActionCallbackListner<RecordValue> {
    @Override
    public void onSuccess(RecordValue recordValue, int requestId) {
        if (mView != null){
            mView.recordResult(recordValue);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(error,this.tag);
        }
    }

    /**
     * 接口请求
     *
     * @param agreeValue
     */
    @Override
    public void recordPrivacyAgree(String agreeValue) {
        // Only the wait dialog depends on a view being attached; the request below is sent even
        // when mView is null, and the callbacks then drop the result.
        if (mView != null){
            mView.showWaitDailog();
        }
        RecordPrivacyAgreeApiService apiService = new RecordPrivacyAgreeApiService();
        apiService.buildParams(agreeValue).executRequest(this);
    }
}
