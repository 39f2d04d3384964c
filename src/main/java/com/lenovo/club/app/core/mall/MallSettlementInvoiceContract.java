/*
 * Pairs a presenter call that takes no arguments with a view that shows the returned
 * SettlementInvoice.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.SettlementInvoice;

public interface MallSettlementInvoiceContract {
    interface View extends BaseContract.BaseView{

        void showSettlementInvoice(SettlementInvoice result);

    }

    public interface Presenter extends BaseContract.BasePresenter<View>{

        void getSettlementInvoice();

    }
}
