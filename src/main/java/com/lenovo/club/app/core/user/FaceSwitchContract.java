/*
 * Pairs a presenter that turns a face switch of a given type on or off under a user auth with a
 * view shown the FaceSwitch.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.FaceSwitch;

public interface FaceSwitchContract {
    interface  View extends BaseContract.BaseView {
        void showFaceSwitch(FaceSwitch faceSwitch);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void setFaceSwitch(String faceSwitchType, boolean isSwitch, String userAuth);
    }
}
