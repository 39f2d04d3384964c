/*
 * Declares a presenter that queries sign-in assets for a given int version, and a view that
 * receives the SigninAssets result.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninAssets;

public class SigninAssetsContract {
    public interface  View extends BaseContract.BaseView{
        void showSigninAssets(SigninAssets signinAssets);
    }

    public interface  Presenter  extends BaseContract.BasePresenter<SigninAssetsContract.View>{
        void querySigninAssets(int version);
    }
}
