/*
 * Declares the forum-list load with its cache options, follow and unfollow of a Forum, and direct
 * writes to the cache by key.
 */
package com.lenovo.club.app.core.forums;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.forums.ForumsList;
import com.lenovo.club.follow.Follow;
import com.lenovo.club.forums.Forum;

public interface ForumsAction extends BaseAction {

    /**
     * 加载所有论坛板块
     * @param resultCallback
     * @param tag
     * @param enabledCache
     * @param lenovoId  用户Id
     * @param isNewThread
     * @param cacheKey  请求失败时读取的缓存key
     */
	void forums(ActionCallbackListner<ForumsList> resultCallback,
			int tag, boolean enabledCache, String lenovoId,boolean isNewThread,String cacheKey);

    void addFollow(Forum forum, int tag, ActionCallbackListner<Follow> callbackListner);

    void destroy(Forum forum, int tag, ActionCallbackListner<Follow> callbackListner);

    /**
     * Stores value under key in the action's cache, the same store that forums falls back to on
     * failure when given that key.
     */
    void changeCache(String key,Object value);


}
