/*
 * Contract for resetting a forgotten password: the presenter sends the new and confirmed passwords
 * together with verification fields, and the view receives an SMSResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.SMSResult;

/**
 * 忘记密码修改密码
 */
public interface UpdatePasswordContract {
    interface Presenter extends BaseContract.BasePresenter<UpdatePasswordContract.View> {
        /**
         * Every argument is a String except the trailing int requestTag.
         */
        void updatePassword(String userName, String newPwd, String confirmPwd, String mobile, String valicode,
                            String imgCode, String ticket, String valiInfo, String resetInfo, String safecode,
                            int requestTag);
    }

    interface View extends BaseContract.BaseView {
        void showResult(SMSResult result);
    }
}
