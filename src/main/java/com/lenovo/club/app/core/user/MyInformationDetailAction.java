/*
 * Declares three callback-based operations on a user profile, each returning a User. They load the
 * profile, update it from a UserInfo, and upload an avatar from a file path.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public interface MyInformationDetailAction {
    void showUser(ActionCallbackListner<User> callBack, int deviceType, long userId, int tenant);

    void updateUser(ActionCallbackListner<User> callBack, int tenant, UserInfo userInfo , String userAuth);

    void uploadUserAvatar(ActionCallbackListner<User> callBack, String filePath,String userAuth);
}
