/*
 * View contract for showing a sign-in calendar, added on top of the common BaseView callbacks.
 */
package com.lenovo.club.app.core.sign.view;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.general.signin.SigninCal;

public interface SigninCalView extends BaseView {
    int SIGNIN_CAL_AIELD = 1005;
    void showSigninCal(SigninCal ret);
}
