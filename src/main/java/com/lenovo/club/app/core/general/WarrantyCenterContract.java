/*
 * Declares a presenter that loads warranty center data for a user id, page index and token, and a
 * view that shows the Warranties result.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.Warranties;

public interface WarrantyCenterContract {
    interface View extends BaseContract.BaseView {
        void showWarrantyCenterData(Warranties bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWarrantyCenterData(int userId, int pageIndex, String token);
    }
}
