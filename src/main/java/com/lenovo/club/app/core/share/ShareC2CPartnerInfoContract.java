/*
 * Defines the presenter and view pair for C2C partner sharing: the presenter fetches share info
 * for a partner id, and the view receives the resulting C2CPartnerShareInfo.
 */
package com.lenovo.club.app.core.share;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.share.C2CPartnerShareInfo;

public interface ShareC2CPartnerInfoContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getC2CPartnerInfo(String partnerId);
    }

    interface View extends BaseContract.BaseView {

        void showC2CPartnerInfo(C2CPartnerShareInfo info);
    }
}
