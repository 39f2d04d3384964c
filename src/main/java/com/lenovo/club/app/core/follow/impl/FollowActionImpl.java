/*
 * Sends follow and unfollow requests for a Forum through FollowApiService, handing the caller's
 * callback straight to the service.
 */
package com.lenovo.club.app.core.follow.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.follow.FollowAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.follow.FollowApiService;
import com.lenovo.club.follow.Follow;
import com.lenovo.club.forums.Forum;

public class FollowActionImpl extends BaseActionImpl implements FollowAction {

	public FollowActionImpl(Context context) {
		super(context);
	}

	@Override
	protected void initBasicInfo() {
		// Tags requests with PageInfo forumsFollow through the SDKRequestConfig singleton, which
		// is state shared with any other code that reads that config.
		SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "forumsFollow");
	}

	@Override
	public void addFollow(Forum forum, ActionCallbackListner<Follow> follow, int tag) {
		// Without a callback no request is sent, so nothing reports back.
		if(follow == null){
			return;
		}

		new FollowApiService()
			.addFollow(forum, follow);

	}

	@Override
	public void destroy(Forum forum, ActionCallbackListner<Follow> follow, int tag) {
		if(follow == null){
			return;
		}

		new FollowApiService()
			.destroy(forum, follow);

	}
}
