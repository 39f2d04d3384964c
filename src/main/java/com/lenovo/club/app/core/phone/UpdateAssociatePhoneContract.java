/*
 * Pairs a presenter that submits one step of changing the associated phone, given an action and a
 * validation code, with a view that receives the UpdatePhone result.
 */
package com.lenovo.club.app.core.phone;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.phone.UpdatePhone;

public interface UpdateAssociatePhoneContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         *
         * @param action 换绑step:验证手机操作类型 :1.验证手机 2.发送信号验证(换绑)
         * @param validateCode 验证信号
         */
        void updateAssociatePhone(String action, String validateCode);
    }

    interface View extends BaseContract.BaseView {
        void updateAssociatePhoneResult(UpdatePhone associatePhone);
    }
}
