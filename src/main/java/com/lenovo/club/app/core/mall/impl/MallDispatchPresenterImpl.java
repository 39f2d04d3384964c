/*
 * Reads and updates a dispatch address through MallDispatchService, choosing the operation by the
 * first request parameter: OPT_TYPE_GET for a read, OPT_TYPE_UPDATE for a write with the address
 * fields. One onSuccess handles both. A DispatchBean that reports no success is turned into a
 * ClubError, so the view sees it the same way as a request error, always tagged TYPE_DISPATCH.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallDispatchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallDispatchService;
import com.lenovo.club.mall.beans.DispatchBean;

public class MallDispatchPresenterImpl
        extends BasePresenterImpl<MallDispatchContract.View>
        implements MallDispatchContract.Presenter,
        ActionCallbackListner<DispatchBean> {

    public static final String OPT_TYPE_GET = "1";
    public static final String OPT_TYPE_UPDATE = "0";

    /**
     * The tag passed to showError for every failure here, whatever the inherited tag holds.
     */
    public static final int TYPE_DISPATCH = 123;

    @Override
    public void getDispatchAddress() {
        if (mView != null) {
            MallDispatchService mallDispatchService = new MallDispatchService();
            mallDispatchService.buildRequestParams(OPT_TYPE_GET).executRequest(this);
        }
    }

    @Override
    public void updateDispatchAddress(String name, String sjhm, String province,
                                      String city, String quyu, String dz, String yb) {
        if (mView != null) {
            MallDispatchService mallDispatchService = new MallDispatchService();
            mallDispatchService.buildRequestParams(OPT_TYPE_UPDATE, name, sjhm,
                    province, city, quyu, dz, yb).executRequest(this);
        }
    }


    @Override
    public void onSuccess(DispatchBean dispatchBean, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();

            // For example, a bean with result code 5 gives a ClubError with code "5" and the
            // bean's message; onFailure hides the dialog again before showing it.
            if (!dispatchBean.isSuccess()) {
                onFailure(ClubError.buildClubError(String.valueOf(dispatchBean.getResultCode()),
                        dispatchBean.getResultMsg()));
            } else {
                mView.handleDispatchResult(dispatchBean);
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, TYPE_DISPATCH);
        }
    }
}
