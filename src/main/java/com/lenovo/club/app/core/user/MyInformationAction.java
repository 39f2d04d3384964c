/*
 * Declares loading a User by id, device type, auth and tenant into a callback.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.user.User;

public interface MyInformationAction {
    void showUser(ActionCallbackListner<User> callBack, int deviceType, long userId, String auth, int tenant);
}
