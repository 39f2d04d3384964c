/*
 * Turns a scanned code into a result for the view: codeToDetailUrl sends qrCode through
 * MallCodeToUrlApiService with this presenter as callback, and the CodeTransform that comes back
 * goes to showResult. Both callbacks hide the wait dialog and skip the view once it is detached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCodeToUrlContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCodeToUrlApiService;
import com.lenovo.club.mall.beans.CodeTransform;

public class MallCodeToUrlPresenterImpl extends BasePresenterImpl<MallCodeToUrlContract.View>
        implements MallCodeToUrlContract.Presenter,
        ActionCallbackListner<CodeTransform> {
    @Override
    public void codeToDetailUrl(String qrCode) {
        // qrCode is forwarded unchecked, so null or empty values reach the request builder as they
        // are.
        if (mView != null) {
            new MallCodeToUrlApiService()
                    .buildRequestParams(qrCode)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(CodeTransform codeTransform, int tag) {
        if (mView != null) {
            mView.showResult(codeTransform);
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
