/*
 * Fetches system messages through AsyncSysMsgList for a listener the caller supplies. In its
 * initBasicInfo hook, it sets the PageInfo property of the shared SDK request config to sysmsg.
 */
package com.lenovo.club.app.core.sysmsg.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.sysmsg.SysMsgAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.system.AsyncSysMsgList;
import com.lenovo.club.system.SystemNotifications;

public class SysMsgActionImpl extends BaseActionImpl implements SysMsgAction {

	public SysMsgActionImpl(Context context) {
		super(context);
	}

	@Override
	protected void initBasicInfo() {
		// The property is set on the shared singleton config instance rather than on this object.
		SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "sysmsg");
	}

	@Override
	public void getSysMsgs(ActionCallbackListner<SystemNotifications> listner, long pos, long objType, int tag) {
		// A null listener leaves nobody to receive the result, so no request is made.
		if (listner == null) {
			return;
		}
		AsyncSysMsgList asysMsg = new AsyncSysMsgList(1);
		asysMsg.getSysMsgs(listner, pos, objType, tag);
	}

}
