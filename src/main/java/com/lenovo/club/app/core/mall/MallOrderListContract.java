/*
 * Pairs a View that receives an OrderList plus an int cartQuantity with a Presenter whose
 * getOrderList takes nine arguments.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderList;

public interface MallOrderListContract {

    /**
     * 订单列表
     */
    interface View extends BaseContract.BaseView {

        void showOrderList(OrderList orderList, int cartQuantity);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        /**
         * startTime, currPage and url are ints, while endTime and pageSize are Strings, so callers
         * must match these exact types.
         */
        void getOrderList(String keywords,String orderId,String orderType,
                          int startTime,String endTime,int currPage,
                          String pageSize,String status ,int url);

    }
}
