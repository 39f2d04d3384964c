/*
 * Pairs a presenter that sends to one mobile number string with a view that shows the returned
 * StockSubscribeState.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.StockSubscribeState;

public interface MallSendSmsContract {

    interface View extends BaseContract.BaseView{
        void showResult(StockSubscribeState state);
    }
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void sendSms(String mobile);
    }
}
