/*
 * Declares a notice query selected by an int type, and a view that receives the resulting
 * SigninNoticeStatus for display.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninNoticeStatus;

public class SigninNoticeContract {
    public interface  View extends BaseContract.BaseView{
        void showSigninNotice(SigninNoticeStatus magnRule);
    }
    public interface  Presenter extends BaseContract.BasePresenter<View>{
        void querySigninNotice(int type);
    }


}
