/*
 * Requests destination data for an area and hands the resulting Destination to the view's
 * showResult; failures go to showError with the inherited tag. Each callback hides the wait dialog
 * and does nothing once the view is detached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallDestinationContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.MallDestinationApiService;
import com.lenovo.club.search.Destination;

public class MallDestinationPresenterImpl extends BasePresenterImpl<MallDestinationContract.View>
        implements MallDestinationContract.Presenter,
        ActionCallbackListner<Destination> {
    @Override
    public void destination(String area, int isDefault) {
        if (mView != null) {
            // area and isDefault go to buildParam without checks, so their meaning is left to the
            // service.
            new MallDestinationApiService()
                    .buildParam(area, isDefault)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(Destination destination, int tag) {
        if (mView != null) {
            mView.showResult(destination);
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
