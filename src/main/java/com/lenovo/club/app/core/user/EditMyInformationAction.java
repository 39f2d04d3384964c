/*
 * Declares adding a user from a UserInfo and a user id, with the User result delivered to a
 * callback.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public interface EditMyInformationAction {
    void addUser(ActionCallbackListner<User> callBack, UserInfo userInfo,String userId);
}
