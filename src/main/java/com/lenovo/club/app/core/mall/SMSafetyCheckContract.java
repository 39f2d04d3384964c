/*
 * Pairs a view that receives an SMSafetyCheck with a presenter whose smSafetyCheck call takes a
 * user id, recipient number and order id.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.SMSafetyCheck;

public interface SMSafetyCheckContract {
    interface View extends BaseContract.BaseView {
        void setSMSafetyCheck(SMSafetyCheck mSMSafetyCheck);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void smSafetyCheck(String userId, String recipientNo, String orderId);
    }
}
