/*
 * Declares the view and action for YanBao device work: binding and deleting devices, exchanging a
 * ticket, listing a user's devices and reading the user's YanBao amount. The view has one show
 * method per result type, and errors reach it through the base view's failure callback.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.UserDevices;
import com.lenovo.club.general.UserYanBaoAmount;
import com.lenovo.club.general.YanBaoTicket;

public interface YanBaoActionContract {
    interface YanBaoExchangestView extends BaseView {
        void showYanBaoTicket(YanBaoTicket bean);

        void showBindDevice(UserDevice bean);

        void showDelDevice(UserDevice bean);

        void showUserDevices(UserDevices bean);

        void showUserYanBaoAmount(UserYanBaoAmount bean);
    }

    interface YanBaoExchangesAction extends BaseAction {
         /**
          * Request codes, implicitly public static final, which the implementation passes with
          * showLoadFailMsg so the view can tell which operation a failure belongs to.
          */
         int BIND_DEVICE = 1;
         int DEL_DEVICE = 2;
         int DO_YANBAO = 3;
         int USER_DEVICES = 4;
         int USER_YANBAO_AMOUNT = 5;
        void bindDevice(String cpuId, int type, String token);

        void delDevice(String userName, long uid);

        void doYanBao(String cpuId, int day, String token);

        void getUserDevices(String token);

        void getUserYanBaoAmount(String token);
    }
}
