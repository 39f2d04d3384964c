/*
 * Loads the forum tree for a user and shows it on the view. It also stores the tree in a cache and
 * records in shared preferences which forums the user moderates. Both loaders set mLenovoId and
 * send a request through ForumsTreeApiService with this presenter as callback. They differ in the
 * version number sent, and only the version-2 loader first shows any cached copy. onSuccess and
 * saveNewCache write the same cache key, so either one's data is what the next version-2 call
 * displays first.
 */
package com.lenovo.club.app.core.forums.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.forums.ForumContract;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.forums.ForumsTreeApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.Forums;

import java.util.List;

/**
 * 进行View和Model的交互
 */

public class ForumPresenterImpl extends BasePresenterImpl<ForumContract.View> implements ForumContract.Presenter<ForumContract.View>, ActionCallbackListner<List<Forum>> {

    /**
     * Includes the class's simple name, so the key reads FORUM_CACHEKEY_V2_ForumPresenterImpl for
     * this class and differs for any subclass.
     */
    private final String FORUM_CACHEKEY_V2 = "FORUM_CACHEKEY_V2_" + getClass().getSimpleName();

    /**
     * Set before each request so onSuccess can compute moderator ids for the user who asked.
     */
    private String mLenovoId;

    private ForumsTreeApiService mForumService;

    @Override
    public void getForumsList_v2(String lenovoId) {
        if (mView != null) {
            mView.showWaitDailog();
            if (isCacheAvaliable()) {
                Forums mCache = getCacheData(FORUM_CACHEKEY_V2, Forums.class);
                if (mCache != null) {
                    // Cached forums are shown while the network request is still pending;
                    // onSuccess later calls showForums again with fresh data.
                    mView.showForums(mCache);
                }
            }
            mLenovoId = lenovoId;
            mForumService = new ForumsTreeApiService();
            mForumService.buildRequestparams(lenovoId, 2).executRequest(this);
        }
    }

    @Override
    public void getForumsList(String lenovoId) {
        if (mView != null) {
            mView.showWaitDailog();
            mLenovoId = lenovoId;
            mForumService = new ForumsTreeApiService();
            mForumService.buildRequestparams(lenovoId, 1).executRequest(this);
        }
    }


    @Override
    public void saveNewCache(Forums forums) {
        if (isCacheAvaliable()) {
            saveCacheData(FORUM_CACHEKEY_V2, forums);
        }
    }

    @Override
    public void onSuccess(List<Forum> forums, int tag) {
        if (mView != null) {
            Forums forumRespone=new Forums();
            forumRespone.setForums(forums);
            mView.showForums(forumRespone);
            mView.hideWaitDailog();
            getUserForumIds(forumRespone, mLenovoId);
            if (isCacheAvaliable()) {
                saveCacheData(FORUM_CACHEKEY_V2, forumRespone);
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }


    /**
     * 获取用户担任版主的论坛Id
     */
    private void getUserForumIds(Forums result, String username) {
        if (result == null) {
            return;
        }
        StringBuffer ids = new StringBuffer();
        if (!TextUtils.isEmpty(username)) {
            for (Forum dataBean : result.getForums()) {
                for (Forum bean : dataBean.getForums()) {
                    String managerName = bean.getModerators();
                    if (!TextUtils.isEmpty(managerName)) {
                        // This is a plain substring test. With moderators "alice,bob" and username
                        // "bob", matching forums 12 and 34 are saved as "12,34".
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
        // Runs even when username is empty, storing an empty string under the bare User_Forums_Id
        // key.
        SharePrefUtil.saveString(mContext, "User_Forums_Id" + username, ids.toString());
    }
}
