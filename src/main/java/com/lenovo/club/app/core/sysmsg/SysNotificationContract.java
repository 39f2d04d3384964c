/*
 * MVP contract for PC notifications, in which the presenter loads a page given an index and a
 * count and the view receives the resulting PcNotifications.
 */
package com.lenovo.club.app.core.sysmsg;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.system.PcNotifications;

public interface SysNotificationContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPcNotificationList(int index, int count);
    }

    interface View extends BaseContract.BaseView{
        void showPcNotifications(PcNotifications data);
    }
}
