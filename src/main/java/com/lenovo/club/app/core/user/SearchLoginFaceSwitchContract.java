/*
 * Pairs a presenter that looks up the login face switch for a business id string with a view that
 * shows the returned FaceSwitch.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.FaceSwitch;

public interface SearchLoginFaceSwitchContract {
    interface Presenter extends BaseContract.BasePresenter<SearchLoginFaceSwitchContract.View> {
        void searchLoginFaceSwitch(String businessId);
    }

    interface View extends BaseContract.BaseView {
        void showLoginFaceSwitch(FaceSwitch faceSwitch);
    }
}
