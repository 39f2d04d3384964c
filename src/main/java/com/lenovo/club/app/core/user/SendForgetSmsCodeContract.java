/*
 * Pairs a forgot-password SMS code request with a view that receives an SMSNewResult. The request
 * passes a login name, a session id, an image code and an isSendEmail int.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.SMSNewResult;

public interface SendForgetSmsCodeContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void forgotSmsCode(String loginName, String sessionId, String imageCode, int isSendEmail);
    }

    interface View extends BaseContract.BaseView {
        void showSendVercode(SMSNewResult smsResult);
    }
}
