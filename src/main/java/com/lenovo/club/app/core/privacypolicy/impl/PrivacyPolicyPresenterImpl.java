/*
 * Fetches the privacy policy info for an attached view. A request is sent only while a view is
 * attached, and the presenter itself is the callback: it forwards either the policy data or the
 * error to the view and dismisses the view's wait dialog.
 */
package com.lenovo.club.app.core.privacypolicy.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.privacypolicy.PrivacyPolicyContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.PrivacyPolicyInfoService;
import com.lenovo.club.common.PrivacyPolicyInfo;

public class PrivacyPolicyPresenterImpl extends BasePresenterImpl<PrivacyPolicyContract.View>
        implements PrivacyPolicyContract.Presenter, ActionCallbackListner<PrivacyPolicyInfo> {

    @Override
    public void getPrivacyPolicyInfo() {
        // Without an attached view there is no one to report to, so no request is started.
        if (mView != null) {
            new PrivacyPolicyInfoService().executRequest(this);
        }
    }

    @Override
    public void onSuccess(PrivacyPolicyInfo object, int requestType) {
        if (mView != null) {
            mView.onPrivacyPolicyInfo(object);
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
