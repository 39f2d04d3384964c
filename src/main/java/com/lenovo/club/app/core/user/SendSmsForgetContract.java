/*
 * Deprecated SMS contract for the forgot-password flow. The presenter takes a login name, captcha,
 * session id, account id and type, all as strings, and the view gets an SMSResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.SMSResult;

@Deprecated//忘记密码流程
public interface SendSmsForgetContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void sendSms(String loginName, String captcha, String sessionId, String accountId, String type);
    }

    interface View extends BaseContract.BaseView {
        void showSendVercode(SMSResult smsResult);
    }
}
