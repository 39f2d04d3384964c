/*
 * Contract for the native-order switch: the presenter fetches an OrderNativeSwitch, the view
 * receives it through showSwitch, and errors go through the inherited showError.
 */
package com.lenovo.club.app.core.allswitch;

import com.lenovo.club.allswitch.OrderNativeSwitch;
import com.lenovo.club.app.core.BaseContract;

public interface OrderNativeSwitchContract {

    interface View extends BaseContract.BaseView {

        /**
         * 展示原生订单开关
         * @param ons
         */
        void showSwitch(OrderNativeSwitch ons);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取原生订单开关
         */
        void orderNativeSwitch();

    }
}
