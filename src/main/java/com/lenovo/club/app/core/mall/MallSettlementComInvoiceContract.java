/*
 * Declares common invoice lookup and add calls on the presenter, with matching success callbacks
 * on the view that each take a CommonInvoiceWrapper.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.CommonInvoiceWrapper;

public interface MallSettlementComInvoiceContract {
    interface View extends BaseContract.BaseView {

        void getComInvoiceSuc(CommonInvoiceWrapper wrapper);
        void addComInvoiceSuc(CommonInvoiceWrapper wrapper);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getComInvoiceByName(String mobile, String countryCode);
        /**
         * Five sender Strings come first, then two ints, seanderIsDefault and senderGroup.
         */
        void addComInvoice(String senderName, String senderCompany, String senderAddress, String senderZipCode, String senderTelephone, int seanderIsDefault, int senderGroup);


    }
}
