/*
 * Pairs a View that receives a ServiceBySnResponse with a Presenter taking a single String
 * argument, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.ServiceBySnResponse;

public interface MallOrderServiceBySnContract {
    interface View extends  BaseContract.BaseView {
        void showServiceList(ServiceBySnResponse servicesBySnListResult);
    }

    interface Presenter extends  BaseContract.BasePresenter<View> {
        void getServiceBySn(String sn);
    }
}
