/*
 * Pairs a view that receives a MallItemsResult with a presenter whose toRefund call needs an order
 * id, a user id and a token together.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.search.MallItemsResult;

/**
 * Description: 订单退货
 */
public interface OrderRefundContract {

    interface View extends BaseContract.BaseView {
        void showRefundMessage(MallItemsResult mallItemsResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void toRefund(String orderId, String userId, String Token);
    }
}
