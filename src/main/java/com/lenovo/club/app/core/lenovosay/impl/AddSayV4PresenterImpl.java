/*
 * Publishes a post through AddSayV4ApiService and delivers a SayResult, unlike the V2 and V3
 * presenters, which deliver a ResultBoolean. It shows a wait dialog, sends the request with this
 * presenter as the callback, and on reply hides the dialog and forwards the result or the error.
 * Every view call is guarded against a detached view.
 */
package com.lenovo.club.app.core.lenovosay.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.lenovosay.AddSayV4Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.AddSayV4ApiService;
import com.lenovo.club.lenovosay.SayResult;

/**
 * 发布新的帖子
 *
 */
public class AddSayV4PresenterImpl extends BasePresenterImpl<AddSayV4Contract.View> implements AddSayV4Contract.Presenter, ActionCallbackListner<SayResult> {


    @Override
    public void onSuccess(SayResult sayDetail, int requestCode) {
        // The guard matters because the reply can arrive after the view has been detached.
        if(mView != null) {
            mView.showResult(sayDetail);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView != null) {
            mView.hideWaitDailog();
            // The error goes out under the inherited tag field; this class never writes to it.
            mView.showError(error, tag);
        }
    }

    @Override
    public void addSay(String content, String images, String videos, String ip, long themeId) {
        if(mView != null) {
            mView.showWaitDailog();
        }
        // A new service object is created for each call, and the request still goes out when mView
        // is null.
        new AddSayV4ApiService().buildAddSayParams(content, images, videos, ip, themeId).executRequest(this);
    }

}
