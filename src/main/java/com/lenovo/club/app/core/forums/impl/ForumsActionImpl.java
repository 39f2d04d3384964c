/*
 * Loads all forums through LoadManager and can wrap the caller's callback in two ways. A failed
 * load can fall back to a cached ForumsList, and both fresh and cached results update the stored
 * list of forums the user moderates. It also sends follow and unfollow requests for a Forum. It
 * writes arbitrary values to the cache that the fallback reads.
 */
package com.lenovo.club.app.core.forums.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.forums.ForumsAction;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.follow.FollowApiService;
import com.lenovo.club.app.service.forums.ForumsList;
import com.lenovo.club.app.service.forums.LoadManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.follow.Follow;
import com.lenovo.club.forums.Forum;

public class ForumsActionImpl extends BaseActionImpl implements ForumsAction {

	public ForumsActionImpl(Context context) {
		super(context);
	}

	@Override
	protected void initBasicInfo() {
		SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "forumsFollow");
	}

	@Override
	public void addFollow(Forum forum, int tag, final ActionCallbackListner<Follow> callbackListner) {

		// A null forum or callback ends the call without a request, so the caller gets no callback
		// at all.
		if (forum == null) {
			return;
		}
		if (callbackListner == null) {
			return;
		}
		new FollowApiService().addFollow(forum, callbackListner);
	}

	@Override
	public void destroy(Forum forum, int tag, ActionCallbackListner<Follow> callbackListner) {

		if (forum == null) {
			return;
		}
		if (callbackListner == null) {
			return;
		}
		new FollowApiService().destroy(forum, callbackListner);
	}

	@Override
	public void forums(final ActionCallbackListner<ForumsList> resultListner, final int tag, boolean enabledCache, final String lenovoId,
					   boolean debug, final String cacheKey) {

		if (resultListner == null) {
			return;
		}

		ActionCallbackListner<ForumsList> callbackListner = resultListner;
		// With an empty or null cacheKey the caller's callback is used as is, skipping both the
		// moderator-id update and the cache fallback.
		if (!TextUtils.isEmpty(cacheKey)) {
			// 请求失败时回退到缓存数据
			callbackListner = new ActionCallbackListner<ForumsList>() {
				@Override
				public void onSuccess(ForumsList forumsList, int tag) {
					getUserForumIds(forumsList, lenovoId);
					resultListner.onSuccess(forumsList, tag);
				}

				@Override
				public void onFailure(ClubError error) {
					ForumsList cache = cacheManager.getDataFromCache(mContext, cacheKey, ForumsList.class);
					// A cached copy is reported through onSuccess, so the caller cannot tell it
					// from a fresh load; only when no cache exists does the error reach it.
					if (cache != null) {
						getUserForumIds(cache, lenovoId);
						resultListner.onSuccess(cache, tag);
					} else
						resultListner.onFailure(error);
				}
			};
		}
		// The debug flag is passed to LoadManager.getInstance, and enabledCache and lenovoId go
		// unchanged to getAllForumList.
		LoadManager.getInstance(debug).getAllForumList(callbackListner, tag, enabledCache, lenovoId);
	}

	/**
	 * 获取用户担任版主的论坛Id
	 */
	public void getUserForumIds(ForumsList result, String username) {
		if (result == null) {
			return;
		}
		StringBuffer ids = new StringBuffer();
		if (!TextUtils.isEmpty(username)) {
			for (Forum dataBean : result.value) {
				for (Forum bean : dataBean.getForums()) {
					String managerName = bean.getModerators();
					if (!TextUtils.isEmpty(managerName)) {
						if (managerName.contains(username)) {
							if (ids.length() > 0) {
								ids.append(",");
							}
							ids.append(bean.getId());
							Logger.info("UserForums:--->" + bean.getName() + " id= " + bean.getId() + "Modroes=" + managerName);
						}
					}
				}

			}
		}
		// Overwrites any earlier value for this user, and writes an empty string when no forum
		// matches.
		SharePrefUtil.saveString(mContext, "User_Forums_Id" + username, ids.toString());
	}

	@Override
	public void changeCache(String cacheKey,Object obj) {
			cacheManager.saveDataToCache(mContext,cacheKey,obj);
	}
}
