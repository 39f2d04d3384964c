/*
 * Contract for the posting switch: the presenter fetches a WantToSaySwitch, the view receives it
 * through showSwitch, and errors go through the inherited showError.
 */
package com.lenovo.club.app.core.allswitch;

import com.lenovo.club.allswitch.WantToSaySwitch;
import com.lenovo.club.app.core.BaseContract;

public interface WantToSaySwitchContract {

    interface View extends BaseContract.BaseView {
        /**
         * 展示发帖开关
         * @param wtss
         */
        void showSwitch(WantToSaySwitch wtss);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取发帖开关
         */
        void wantToSaySwitch();
    }


}
