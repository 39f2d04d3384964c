/*
 * Declares an action that asks for an app update by app name and channel, and a view that receives
 * the UpdateApp or a ClubError.
 */
package com.lenovo.club.app.core.update;

import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.update.UpdateApp;

public interface UpdateChannelConstract {

    interface AddAction {
        void updateApp(String appName,String Channel);
    }

    interface AddView {
        void onResult(UpdateApp app);

        void showFailMsg(ClubError error);

    }
}
