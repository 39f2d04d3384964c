/*
 * Pairs a presenter query with no arguments with a view callback that receives an
 * InvoicesByUserWrapper of common invoices.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.InvoicesByUserWrapper;

public interface MallSettlementInvoiceByUserContract {
    interface View extends BaseContract.BaseView {
        void getCommInvoiceByUserSuc(InvoicesByUserWrapper wrapper);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getCommInvoiceByUser();
    }
}
