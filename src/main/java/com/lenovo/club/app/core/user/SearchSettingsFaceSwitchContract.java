/*
 * Follows the same pattern for the settings face switch: the presenter queries by business id, and
 * the view receives the FaceSwitch it should display.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.FaceSwitch;

public interface SearchSettingsFaceSwitchContract{
    interface Presenter extends BaseContract.BasePresenter<SearchSettingsFaceSwitchContract.View> {
        void searchSettingsFaceSwitch(String businessId);
    }

    interface View extends BaseContract.BaseView {
        void showSettingsFaceSwitch(FaceSwitch faceSwitch);
    }
}
