/*
 * Fetches the service list for a product code and hands the ProductServices result to the view.
 * getItemServices rejects an empty gcode through onFailure with code "400", otherwise sends the
 * request with this presenter as the callback. Both callbacks hide the wait dialog, which this
 * class never shows itself, and errors carry the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallItemServiceListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallItemServicesListApiService;
import com.lenovo.club.mall.beans.services.ProductServices;

public class MallItemServiceListPresenterImpl extends BasePresenterImpl<MallItemServiceListContract.View>
        implements MallItemServiceListContract.Presenter, ActionCallbackListner<ProductServices> {


    @Override
    public void getItemServices(String gcode) {
        // The check runs before the view check, so an empty gcode goes to onFailure even with no
        // view, where it is then dropped.
        if (TextUtils.isEmpty(gcode)) {
            onFailure(ClubError.buildClubError("400", "gcode 参数非法...gcode= null"));
            return;
        }
        if (mView != null) {
            MallItemServicesListApiService apiService = new MallItemServicesListApiService();
            apiService.buildServicesRequestParams(gcode).executRequest(this);
        }
    }

    @Override
    public void onSuccess(ProductServices data, int obj) {
        if (mView != null) {
            // The data is shown before the dialog is hidden; a detached view drops the reply.
            mView.showProductItemServices(data);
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
