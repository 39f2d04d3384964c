/*
 * Sends a feedback request with a phone number, content and subject id, and passes the Boolean
 * outcome to the attached view. The presenter is also the request's callback, so both outcomes
 * come back through its own onSuccess and onFailure.
 */
package com.lenovo.club.app.core.feedback.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.feedback.FeedbackContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.feedback.FeedbackApiService;

public class FeedbackPresenterImpl extends BasePresenterImpl<FeedbackContract.View> implements FeedbackContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void onSuccess(Boolean aBoolean, int tag) {
        if (mView!=null){
            mView.showFeedbackResult(aBoolean);
            mView.hideWaitDailog();
        }

    }

    @Override
    public void onFailure(ClubError error) {
        if (mView!=null){
            mView.hideWaitDailog();
            mView.showError(error,this.tag);
        }

    }

    @Override
    public void feedback(String phone, String content, long subjectId) {
        if (mView!=null){
            mView.showWaitDailog();
        }
        // Unlike the view calls above, the request goes out even when no view is attached; the
        // callbacks then drop the result.
        new FeedbackApiService()
                .buildCheckMobileParams(phone,content,subjectId).executRequest(this);
    }
}
