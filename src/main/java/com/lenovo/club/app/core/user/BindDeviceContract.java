/*
 * Pairs a presenter that binds a device id, OS type and push token with a view shown the bound
 * UserDevice.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.UserDevice;

public interface BindDeviceContract {
    interface  View extends BaseContract.BaseView {
        void showBindDevices(UserDevice device);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void bindDevice(String deviceId,int osType,String pushToken);
    }
}
