/*
 * Declares the view and presenter for membership devices: the presenter queries a page of devices,
 * optionally from a cache keyed by cacheId, binds a device by cpuId and type, or deletes by token.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.MemberShipDeviceResult;

public interface MemberShipDeviceContract {
    interface View extends BaseContract.BaseView {
        void queryMemberShipDeviceSuccess(MemberShipDeviceResult bean);

        /**
         * code tells the view which bind request finished; the shown presenter passes 2220 for
         * type "0" and 2221 for any other type.
         */
        void bindMemberShipDeviceSuccess(MemberShipDeviceResult bean, int code);

        void delMemberShipDeviceSuccess(MemberShipDeviceResult bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void queryMemberShipDevice(int page, int pageSize, int sort, int isclub, boolean isCache, String cacheId);

        void bindMemberShipDevice(String cpuId, String type, String token);

        void delMemberShipDevice(String token);
    }
}
