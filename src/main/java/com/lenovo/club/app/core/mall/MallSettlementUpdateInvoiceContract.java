/*
 * Declares an invoice update that adds a page argument, placed after lastUpdateTime, to the save
 * contract's fields, with a view method taking a SaveSettlementInvoiceResult.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;

public interface MallSettlementUpdateInvoiceContract {

    interface View extends BaseContract.BaseView{
        void updateInvoiceResult(SaveSettlementInvoiceResult result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        void updateSettlementInvoice(String lastUpdateTime, String page, String orgIds, String invoiceType, String invoiceHead);
    }
}
