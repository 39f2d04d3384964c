/*
 * Pairs a View that is told of success with an OperateResult and a Presenter whose single call
 * takes eleven arguments.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OperateResult;

public interface MallDirectBuyContract {

    /**
     * 立即购买UI
     */
    interface View extends BaseContract.BaseView {

        void directBuySuccess(OperateResult result);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        /**
         * goodId, addressCode, couponNo and isTrade are boxed Integers, so any of them may be
         * passed as null.
         */
        void directBuy(Integer goodId, String num, String orderId, String userId, Integer addressCode, Integer couponNo, String account, String code, String pos, Integer isTrade, String extra);

    }

}
