/*
 * Pairs a presenter that logs in with a login name, a verification code and a captcha id with a
 * view that receives the resulting UserTgt.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.UserTgt;

/**
 *用tgt 替换cookie
 */
public interface UserTgtContract {
   interface  Presenter extends BaseContract.BasePresenter<View> {
       void loginVerCode(String loginName, String vercode, String captChaId);


        }
    interface  View extends BaseContract.BaseView {
       void  showInfo(UserTgt ssoCookie);
    }
}
