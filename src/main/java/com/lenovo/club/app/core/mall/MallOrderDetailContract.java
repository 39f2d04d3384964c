/*
 * Pairs an order-detail view with its presenter: the presenter fetches one order by id together
 * with extra request parameters, and the view receives the resulting OrderDetail.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderDetail;

import java.util.Map;

public interface MallOrderDetailContract {

    interface View extends BaseContract.BaseView{

        /**
         * 请求返回结果
         *
         * @param orderDetail
         */
        void showOrderDetail(OrderDetail orderDetail);

    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        /**
         *
         * @param orderId 订单ID
         * @param param 请求的参数
         */
        void getOrderDetail(String orderId, Map<String,String> param);
    }
}
