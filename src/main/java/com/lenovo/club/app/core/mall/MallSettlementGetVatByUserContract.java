/*
 * Pairs a presenter query that takes no arguments with a view callback that receives a
 * VatInvoicesByUserWrapper of VAT invoices.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.VatInvoicesByUserWrapper;

public interface MallSettlementGetVatByUserContract {

    interface View extends BaseContract.BaseView {
        void getVatByUserSuc(VatInvoicesByUserWrapper wrapper);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getVatByUser();
    }
}
