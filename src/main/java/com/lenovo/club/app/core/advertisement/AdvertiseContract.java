/*
 * Contract linking an advertisement check with the view that receives the resulting Advertisement.
 */
package com.lenovo.club.app.core.advertisement;

import com.lenovo.club.advertisement.Advertisement;
import com.lenovo.club.app.core.BaseContract;

public interface AdvertiseContract {

    interface View extends BaseContract.BaseView {
        //显示弹出通知
        void showAdDialog(Advertisement advertisement);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        //通过网络检查广告开关
        void checkAdvertise();
    }
}
