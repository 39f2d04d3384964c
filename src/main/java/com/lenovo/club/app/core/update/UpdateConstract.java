/*
 * Same shape as the channel variant, but the update request takes only the app name.
 */
package com.lenovo.club.app.core.update;

import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.update.UpdateApp;

public interface UpdateConstract {

    interface AddAction {
        void updateApp(String appName);
    }

    interface AddView {
        void onResult(UpdateApp app);

        void showFailMsg(ClubError error);

    }
}
