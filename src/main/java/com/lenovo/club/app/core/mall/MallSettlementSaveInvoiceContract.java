/*
 * Declares an invoice save taking lastUpdateTime, orgIds, invoiceType and invoiceHead as strings,
 * with a view that receives the SaveSettlementInvoiceResult; the update contract reuses this
 * result type.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;

public interface MallSettlementSaveInvoiceContract {

    interface View extends BaseContract.BaseView{
        void saveInvoiceResult(SaveSettlementInvoiceResult result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
        void saveSettlementInvoice(String lastUpdateTime,
                                   String orgIds,
                                   String invoiceType,
                                   String invoiceHead);
    }
}
