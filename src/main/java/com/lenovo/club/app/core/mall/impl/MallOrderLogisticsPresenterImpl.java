/*
 * Requests the order logistics result from MallOrderLogisticApiService and forwards the reply to
 * the attached view. orderLogistics starts the request with this presenter as the callback. Later,
 * onSuccess or onFailure delivers the outcome to mView, and each first checks that a view is still
 * attached. A reply that arrives with no view is dropped.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderLogisticsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderLogisticApiService;
import com.lenovo.club.mall.beans.MallOrderLogisticsResult;

public class MallOrderLogisticsPresenterImpl extends BasePresenterImpl<MallOrderLogisticsContract.View> implements MallOrderLogisticsContract.Presenter, ActionCallbackListner<MallOrderLogisticsResult> {
    private int orderLogisticsState =1;


    /**
     * Fixed tag, 123, passed to showError with every failure this presenter reports.
     */
    public static final int TAG_ORDERLOGISTICS = 123;
    public MallOrderLogisticsPresenterImpl() {

    }


    @Override
    public void orderLogistics() {
        if (mView !=null){
           // The request takes no parameters, and no wait dialog is opened here, yet both
           // callbacks hide one.
           new MallOrderLogisticApiService().executRequest(this);
        }

    }


    @Override
    public void onSuccess(MallOrderLogisticsResult mallOrderLogisticsResult, int tag) {
        if (mView !=null){
            mView.showResult(mallOrderLogisticsResult);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if(mView !=null){
            mView.hideWaitDailog();
            mView.showError(clubError , TAG_ORDERLOGISTICS);
        }
    }


}
