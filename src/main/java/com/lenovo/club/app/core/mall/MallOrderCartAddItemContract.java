/*
 * Pairs a View that receives an OrderActionStatus with a Presenter taking one orderId, bound
 * through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

public interface MallOrderCartAddItemContract {

    /**
     * 订单列表、详情
     */
    interface View extends BaseContract.BaseView {

        void showAddItemStatus(OrderActionStatus orderActionStatus);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void cartAddItem(String orderId);
    }

}
