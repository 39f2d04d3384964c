package com.lenovo.club.app.core.follow;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.follow.Follow;
import com.lenovo.club.forums.Forum;

/**
 * Follow and unfollow a forum. Results come back only through the callback, since both calls
 * return nothing.
 */
public interface FollowAction {

	/**
	 * 关注
	 * @param forum 关注对象
	 * @param follow 解析callback
	 * @param tag 请求标识
	 */
	void addFollow(Forum forum, ActionCallbackListner<Follow> follow, int tag);
	/**
	 * 取消关注
	 * @param forum 关注对象
	 * @param follow 解析callback
	 * @param tag 请求标识
	 */
	void destroy(Forum forum, ActionCallbackListner<Follow> follow, int tag);

}
