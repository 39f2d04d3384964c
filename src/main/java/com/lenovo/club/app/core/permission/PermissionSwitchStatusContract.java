/*
 * Pairs a presenter that asks for the current switch status with a view that receives the
 * SwitchStatus reply.
 */
package com.lenovo.club.app.core.permission;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.permission.SwitchStatus;

public interface PermissionSwitchStatusContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void permissionSwitchStatus();
    }

    interface View extends BaseContract.BaseView {
        void showResult(SwitchStatus result);
    }
}
