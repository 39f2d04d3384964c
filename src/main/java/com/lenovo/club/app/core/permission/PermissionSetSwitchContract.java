/*
 * Pairs a presenter that sends a switch status as an int with a view that receives the
 * SetSwitchResult reply.
 */
package com.lenovo.club.app.core.permission;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.permission.SetSwitchResult;

public interface PermissionSetSwitchContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void permissionSetSwitch(int status);
    }

    interface View extends BaseContract.BaseView{
        void showResult(SetSwitchResult result);
    }
}
