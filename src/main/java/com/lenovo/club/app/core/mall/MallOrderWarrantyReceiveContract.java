/*
 * Pairs a presenter that takes an order ID string with a view callback that receives the resulting
 * OrderActionStatus for the warranty receive action.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

/*领取礼品*/
public interface MallOrderWarrantyReceiveContract {


    public interface View extends BaseContract.BaseView {
        void showReceiveStatus(OrderActionStatus status);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void receiveWarranty(String orderId);

    }

}
