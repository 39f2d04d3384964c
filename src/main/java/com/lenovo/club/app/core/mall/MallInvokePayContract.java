/*
 * Pairs a View that has failure, local-pay and loading-bar callbacks with a Presenter whose
 * invokePay takes eight strings.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cashier.PayMessage;

/**
 * 支付接口
 *
 */
public interface MallInvokePayContract {

    /**
     * 收银台UI
     */
    interface View extends BaseContract.BaseView {

        /**
         * The failure and local-pay callbacks both carry a PayMessage, so the View tells them
         * apart only by which method is called.
         */
        void invokePayFailure(PayMessage message);

        void invokeLocalPay(PayMessage message);

        void showLoadingBar(boolean show, long delay);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void invokePay(String payType,String orderId,String couponNo,String ip,String userer,String channel,String cardNo ,String payTimestamp);
    }
}
