/*
 * Declares a single callback-based request for a user's YanBao amount, using a cookie token.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.general.UserYanBaoAmount;

public interface YanbaoAction {
    public void yanbao(ActionCallbackListner<UserYanBaoAmount> listner, String cookieToken);
}
