/*
 * Requests an advertisement through AdvertApiService with itself as listener and hands the result
 * or error to the view. The request is sent even when no view is attached, and no wait dialog is
 * shown or hidden.
 */
package com.lenovo.club.app.core.advertisement.impl;

import com.lenovo.club.advertisement.Advertisement;
import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.advertisement.AdvertiseContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.advertisement.AdvertApiService;

public class AdvertisePresentImpl extends BasePresenterImpl<AdvertiseContract.View> implements AdvertiseContract.Presenter, ActionCallbackListner<Advertisement> {

    @Override
    public void checkAdvertise() {
        new AdvertApiService().executRequest(this);
    }


    @Override
    public void onSuccess(Advertisement advertisement, int tag) {
        // The null check drops results that arrive after detachView.
        if (mView != null) {
            mView.showAdDialog(advertisement);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            // tag stays -1 unless setTag was called.
            mView.showError(error, tag);
        }
    }
}
