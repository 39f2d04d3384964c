/*
 * Pairs a view that receives a RiskContent with a presenter whose getPayRiskContent call takes no
 * arguments at all.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cashier.RiskContent;

public interface PayRiskContentContract {

    interface View extends BaseContract.BaseView {
        void showRiskContent(RiskContent riskContent);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPayRiskContent();
    }
}
