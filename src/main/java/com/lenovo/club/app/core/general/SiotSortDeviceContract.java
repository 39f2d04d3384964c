/*
 * Pairs a view that receives SiotSortTypeData with a presenter whose single method,
 * queryMemberShipDevice, takes no arguments.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.SiotSortTypeData;

public interface SiotSortDeviceContract {
    interface View extends BaseContract.BaseView {
        void querySiotSortDeviceSuccess(SiotSortTypeData bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void queryMemberShipDevice();
    }
}
