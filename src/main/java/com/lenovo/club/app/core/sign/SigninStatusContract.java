/*
 * Pairs a status-check action, callable with or without an int type, with a view that gets either
 * the SigninStatus or a ClubError.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.general.signin.SigninStatus;

public interface SigninStatusContract {

    interface  SigninStatusView{
        void onRecivedSigninStatus(SigninStatus status);
        void checkSigninStatusFailed(ClubError error);
    }

    interface  SigninStatusAction{
        void checkSigninStatus();
        void checkSigninStatus(int type);
    }
}
