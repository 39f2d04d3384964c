/*
 * Pairs a presenter subscription taking contact, emailId, mobile, gid, modId, an int num and
 * orderFrom with a view that shows the StockSubscribeState.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.StockSubscribeState;

public interface MallSubscribeContract {
    interface View extends BaseContract.BaseView{
        void showResult(StockSubscribeState state);
    }
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void subscribe(String contact, String emailId, String mobile, String gid, String modId,
                       int num, String orderFrom);
    }
}
