/*
 * Callbacks that a sign-in screen implements to show a wait dialog and the success or error of a
 * sign-in.
 */
package com.lenovo.club.app.core.sign.view;

import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.general.signin.Signin;

public interface SignView {

	void showWaitDailog();

	void hideWaitDailog();

	void showSigninSuccess(Signin ret);

	void showSigninError(ClubError error);

}
