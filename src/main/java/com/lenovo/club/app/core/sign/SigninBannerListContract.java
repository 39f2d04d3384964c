/*
 * Declares a parameterless banner-list query on the presenter, and a view that receives the
 * SigninBanner result to display it.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninBanner;

public class SigninBannerListContract {
    public interface  View extends BaseContract.BaseView{
        void showSigninBannerList(SigninBanner signinBanner);
    }
    public interface  Presenter  extends BaseContract.BasePresenter<View>{
        void querySigninBannerList();
    }
}
