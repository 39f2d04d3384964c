/*
 * Declares a view that shows a PaymentCompleteAdvert and a presenter, typed to that view, whose
 * advert fetch method takes no arguments.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.PaymentCompleteAdvert;

public interface MallPaymentCompleteAdvertContract {

    public interface View extends BaseContract.BaseView {
        void showPaymentCompleteAdvert(PaymentCompleteAdvert result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getPaymentCompleteAdvert();
    }

}
