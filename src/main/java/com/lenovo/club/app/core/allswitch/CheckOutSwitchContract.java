/*
 * Contract for the checkout-page switch: the presenter fetches a CheckOutSwitch, the view receives
 * it through showSwitch, and errors go through the inherited showError.
 */
package com.lenovo.club.app.core.allswitch;

import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.app.core.BaseContract;

public interface CheckOutSwitchContract {

    interface View extends BaseContract.BaseView {

        /**
         * 展示结算页面的开关
         * @param cos
         */
        void showSwitch(CheckOutSwitch cos);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取结算页开关
         */
        void checkoutSwitch();
    }

}
