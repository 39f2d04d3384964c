/*
 * Declares a callback-based request for a user's YanBao record list by uid, cookie token and page
 * size.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.general.UserYanBaoList;

public interface YanbaoRecordAction {
	void record(ActionCallbackListner<UserYanBaoList> aActionCallbackListner, long uid, String cookieToken, int pageSize);
}
