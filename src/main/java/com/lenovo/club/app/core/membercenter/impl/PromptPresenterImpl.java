/*
 * Loads prompt info without parameters and shows it on the attached view; neither callback touches
 * the wait dialog.
 */
package com.lenovo.club.app.core.membercenter.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.membercenter.PromptContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.membercenter.PromptApiService;
import com.lenovo.club.membercenter.PromptInfo;

public class PromptPresenterImpl extends BasePresenterImpl<PromptContract.View> implements PromptContract.Presenter, ActionCallbackListner<PromptInfo> {


    @Override
    public void getPromptInfo() {
        // Unlike the other presenters' request methods, this sends the request even with no view
        // attached; the callbacks then drop the answer.
        new PromptApiService()
                .executRequest(this);
    }

    @Override
    public void onSuccess(PromptInfo promptInfo, int i) {
        if (mView != null) {
            mView.showPromptInfo(promptInfo);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            // Overwrites the inherited tag, so it stays ERROR_PROMPT afterwards, and stamps that
            // id on the error before showing it.
            tag = ERROR_PROMPT;
            clubError.setId(tag);
            mView.showError(clubError, tag);
        }
    }
}
