/*
 * Pairs a View given an OrderOperateResult via deleteResult with a Presenter taking only an
 * orderId, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderOperateResult;

public interface MallOrderDeleteContract {


    /**
     * 订单删除
     */
    interface View extends BaseContract.BaseView {

        void deleteResult(OrderOperateResult deleteResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void toDeleteOrder(String orderId);
    }

}
