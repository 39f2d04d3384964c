/*
 * Pairs a presenter that logs in with an account and a face data string with a view shown the
 * FaceLoginResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.FaceLoginResult;

public interface FaceLoginContract {
    interface  View extends BaseContract.BaseView {
        void showLoginResult(FaceLoginResult facelogin);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void faceLogin(String userAccount, String faceData);
    }
}
