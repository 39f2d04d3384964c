/*
 * Pairs a View that receives an OrderOperateResult with a Presenter taking orderId and reason
 * strings, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderOperateResult;

public interface MallOrderCancelContract {

    /**
     * 订单取消
     */
    interface View extends BaseContract.BaseView {

        void cancelResult(OrderOperateResult cancelResult);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void toCancelOrder(String orderId,String reason);
    }
}
