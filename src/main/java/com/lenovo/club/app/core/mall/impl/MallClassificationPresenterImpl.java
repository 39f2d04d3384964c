/*
 * Fetches the mall classifications in one request with no parameters and hands the result to the
 * view. It does nothing once the view is detached, hides the wait dialog on both outcomes, and
 * passes the inherited tag along with any error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallClassificationContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallClassificationApiService;
import com.lenovo.club.mall.beans.Classifications;

public class MallClassificationPresenterImpl extends BasePresenterImpl<MallClassificationContract.View>
        implements MallClassificationContract.Presenter,
        ActionCallbackListner<Classifications> {
    @Override
    public void mallClassification() {
        if (mView != null) {
            new MallClassificationApiService()
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(Classifications classifications, int tag) {
        if (mView != null) {
            mView.showClassifications(classifications);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // Errors carry the inherited tag, which this class never sets.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
