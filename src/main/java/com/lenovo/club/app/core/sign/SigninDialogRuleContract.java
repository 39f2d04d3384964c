/*
 * Declares a parameterless sign-in rule query on the presenter, and a view that receives the
 * resulting SigninRule.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.general.signin.SigninRule;

public class SigninDialogRuleContract {
    public interface  View extends BaseContract.BaseView{
        void showSigninRule(SigninRule signinRule);
    }
    public interface  Presenter extends BaseContract.BasePresenter<View>{
        void querySigninRule();
    }

}
