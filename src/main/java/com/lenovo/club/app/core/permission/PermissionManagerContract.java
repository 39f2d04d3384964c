/*
 * Pairs a presenter that requests the permission list with a view that receives the resulting
 * Permissions through showResult.
 */
package com.lenovo.club.app.core.permission;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.permission.Permissions;

public interface PermissionManagerContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void permissions();
    }

    interface View extends BaseContract.BaseView {

        void showResult(Permissions result);
    }
}
