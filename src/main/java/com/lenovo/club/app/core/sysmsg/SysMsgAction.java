/*
 * Contract for fetching system messages from a start position, an object type and a tag, with the
 * result delivered to the given listener.
 */
package com.lenovo.club.app.core.sysmsg;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.system.SystemNotifications;

public interface SysMsgAction {
	public void getSysMsgs(ActionCallbackListner<SystemNotifications> listner, long beginPos, long objType, int tag);
}
