/*
 * Pairs a forgot-password image-code request with a view that receives an ImgCodeResult. The
 * request takes a login name and an isSendMessage int.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.ImgCodeResult;

public interface SendForgetImgCodeContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void forgotImgCode(String loginName, int isSendMessage);
    }

    interface View extends BaseContract.BaseView {
        void showSendVercode(ImgCodeResult sessionId);
    }
}
