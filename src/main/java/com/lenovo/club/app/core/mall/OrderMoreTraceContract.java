/*
 * Pairs a view that receives an OrderTrace with a presenter whose getMoreTrace call loads trace
 * data for one order id.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderTrace;

public interface OrderMoreTraceContract {

    interface View extends BaseContract.BaseView {
        void showTraceMessage(OrderTrace orderTracePkgList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMoreTrace(String orderId);
    }
}
