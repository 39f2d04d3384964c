/*
 * Pairs a presenter that loads WarrantyRules for an integer type with a view that shows those
 * rules.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.WarrantyRules;

public interface WarrantyRulesContract {
    interface View extends BaseContract.BaseView {
        void showRules(WarrantyRules bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWarrantyRules(int type);
    }
}
