/*
 * Pairs a View with separate success and failure callbacks with a presenter taking six strings,
 * bound through BasePresenter<View>. Both callbacks carry a CashierInfoResult.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;

/**
 * 收银台
 */
public interface MallCashierInfoContract {

    /**
     * 收银台UI
     */
    interface View extends BaseContract.BaseView {

        void showCashierInfo(CashierInfoResult cashierInfo);

        /**
         * Failure is reported with the same CashierInfoResult type as success, so a failure can
         * still carry result fields.
         */
        void cashierInfoFailure(CashierInfoResult failureInfo);
    }

    interface presenter extends BaseContract.BasePresenter<View>{

        void getCashierInfo(String customerId,String orderId,String payType,String couponNo,String cashierType,String extra);

    }

}
