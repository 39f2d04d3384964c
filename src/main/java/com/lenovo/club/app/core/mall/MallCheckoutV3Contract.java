/*
 * Pairs a checkout view with its presenter: the presenter's checkout sends order parameters plus a
 * String sendId, and the view receives the settlement order with an int request id derived from
 * that sendId.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

import java.util.Map;

public interface MallCheckoutV3Contract {
    /**
     * Errors reach this view through the base view's showError, not through a method declared
     * here.
     */
    interface View extends BaseContract.BaseView{

        /**
         * 下单接口返回结果
         * @param newSettlementOrder
         * @param requestId
         */
        void showNewSettlementOrder(NewSettlementOrder newSettlementOrder, int requestId);

    }

    interface Presenter extends  BaseContract.BasePresenter<View>{

        /**
         * 下单接口
         * @param params
         * @param sendId
         */
        void checkout(Map<String,String> params, String sendId);

    }
}
