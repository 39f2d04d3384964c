/*
 * Pairs a presenter that requests enterprise info without arguments with a view shown the
 * EnterpriseInfo result.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.EnterpriseInfo;

public interface AquireEnterpriseInfoContract {
    interface  View extends BaseContract.BaseView {
        void showEnterpriseInfo(EnterpriseInfo info);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getEnterpriseInfo();
    }
}
