/*
 * Loads the WantoBuy top banner data, which takes no request parameters, and shows it. Both
 * callbacks update the view before closing the wait dialog, and failures are reported under the
 * fixed tag 222.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.WantoBuyTopBannerContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.WantoBuyTopBannerApi;
import com.lenovo.club.article.WantoBuyTopAll;

public class WantoBuyTopBannerPresenterImpl extends BasePresenterImpl<WantoBuyTopBannerContract.View> implements WantoBuyTopBannerContract.Presenter,ActionCallbackListner<WantoBuyTopAll> {
    public static final int TYPE_WANTOBUY_TOP_BANNER = 222;
    @Override
    public void getWantoBuyTopBanner() {
        // With no view, the dialog does not open and the request is not sent, so no callback runs
        // for this call.
        if(mView!=null){
            mView.showWaitDailog();
            WantoBuyTopBannerApi api =  new WantoBuyTopBannerApi();
            api.buildRequestParams()
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(WantoBuyTopAll data, int tag) {
        if(mView!=null){
            mView.showWantoBuyTopBanner(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.showError(error,TYPE_WANTOBUY_TOP_BANNER);
            mView.hideWaitDailog();
        }
    }
}
