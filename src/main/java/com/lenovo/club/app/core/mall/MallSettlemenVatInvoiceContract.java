/*
 * Declares VAT invoice save and lookup operations on the presenter, each paired by name with a
 * success callback on the view that carries a VatInvoiceWrapper.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.VatInvoiceWrapper;

public interface MallSettlemenVatInvoiceContract {

    interface View extends BaseContract.BaseView {

        void saveVatInvoiceSuc(VatInvoiceWrapper wrapper);

        void getVatByNameSuc(VatInvoiceWrapper wrapper);

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Seven Strings, then two int flags, then two file Strings; positions matter because most
         * of the types are identical.
         */
        void toSaveVatInvoice(String company, String taxNumber, String companyAddr, String phone, String bankName, String bankAccount,
                              String emails, int inDeliveryCertIsAll, int inIsTrans, String InvoiceFile, String InvoiceFilepath);

        void getVatByName(String username, String cartId, String userName);
    }
}
