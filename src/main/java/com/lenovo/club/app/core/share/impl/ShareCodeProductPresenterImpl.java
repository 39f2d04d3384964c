/*
 * Looks up share-code product info and passes it to the view. getShareCodeProduct issues a
 * ShareCodeProductApi request with this presenter as the callback and shows no wait dialog. No
 * request is sent when mView is null.
 */
package com.lenovo.club.app.core.share.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.share.ShareCodeProductContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.share.ShareCodeProductApi;
import com.lenovo.club.common.ShareCodeProductInfo;

public class ShareCodeProductPresenterImpl extends BasePresenterImpl<ShareCodeProductContract.View> implements
        ShareCodeProductContract.Presenter, ActionCallbackListner<ShareCodeProductInfo> {

    @Override
    public void onSuccess(ShareCodeProductInfo shareCodeProductInfo, int pos) {
        if (mView != null) {
            // When isValid() returns true, the response message is wrapped in a ClubError with an
            // empty code and routed to onFailure, which does nothing, so the view receives
            // nothing. Only a false result reaches showShareCodeProduct.
            if (shareCodeProductInfo.isValid()) {
                onFailure(ClubError.buildClubError("", shareCodeProductInfo.getMsg()));
            } else {
                mView.showShareCodeProduct(shareCodeProductInfo);
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // Errors are silently ignored; nothing is shown to the user.
    }

    @Override
    public void getShareCodeProduct(String productId) {
        if (mView != null) {
            new ShareCodeProductApi()
                    .buildRequestParams(productId)
                    .executRequest(this);
        }
    }
}
