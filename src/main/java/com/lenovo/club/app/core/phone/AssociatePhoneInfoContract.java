/*
 * Pairs a presenter that fetches associated-phone information with a view that receives it as
 * PhoneInfo through a callback of the same name.
 */
package com.lenovo.club.app.core.phone;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.phone.PhoneInfo;

public interface AssociatePhoneInfoContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求该方法即可(数据通过view的associatePhoneInfo回调)
         */
        void associatePhoneInfo();
    }

    interface View extends BaseContract.BaseView {
        /**
         * 关联手机的信息
         * @param phoneInfo PhoneInfo
         */
        void associatePhoneInfo(PhoneInfo phoneInfo);
    }
}
