/*
 * Wraps AsyncUser calls that load a profile, upload an avatar and update a profile. showUser
 * passes the caller's listener straight through. uploadUserAvatar and updateUser wrap it when
 * cacheKey is non-empty: a successful User is delivered to the caller first and then saved with
 * saveDataToCache from the base class. Every public method returns without sending a request when
 * its listener is null. initBasicInfo sets PageInfo on the shared request config to this class's
 * simple name.
 */
package com.lenovo.club.app.core.user.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.MyInformationDetailAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.user.AsyncUser;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

/**
 * Desc: 用户信息Action
 */

public class MyInformationDetailActionImpl extends BaseActionImpl implements MyInformationDetailAction {

    public MyInformationDetailActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", getClass().getSimpleName());
    }

    @Override
    public void showUser(ActionCallbackListner<User> listner, int showType, long userId, int showCoreOptId) {
        if (listner == null) {
            return;
        }

        // Results are not cached on this path; the caller's listener receives them directly.
        AsyncUser asyncUser = new AsyncUser(1);
        asyncUser.showUser(listner, userId, showType, showCoreOptId);
    }

    @Override
    public void uploadUserAvatar(final ActionCallbackListner<User> resultListner, String image, final String cacheKey) {
        if (resultListner == null) {
            return;
        }

        // This starts as the caller's own listener and is replaced only when there is a key to
        // cache under.
        ActionCallbackListner<User> listner = resultListner;

        // A null or empty cacheKey keeps the caller's listener, so nothing is saved.
        if (!TextUtils.isEmpty(cacheKey)) {
            listner = new ActionCallbackListner<User>() {

                @Override
                public void onSuccess(User obj, int code) {
                    // The caller is notified before the cache write. If that write throws
                    // afterwards, the caller has already received the user.
                    resultListner.onSuccess(obj, code);
                    saveDataToCache(cacheKey, obj);
                }

                @Override
                public void onFailure(ClubError error) {
                    resultListner.onFailure(error);
                }
            };
        }

        AsyncUser asyncUser = new AsyncUser(1);
        asyncUser.uploadUserAvatar(listner, image, 3);
    }

    /**
     * Follows the same caching rule as uploadUserAvatar: the returned User is saved under cacheKey
     * only when the key is non-empty and the request succeeds.
     */
    @Override
    public void updateUser(final ActionCallbackListner<User> resultListner, int showCoreOptId, UserInfo userInfo, final String cacheKey) {
        if (resultListner == null) {
            return;
        }

        ActionCallbackListner<User> listner = resultListner;

        if (!TextUtils.isEmpty(cacheKey)) {
            listner = new ActionCallbackListner<User>() {

                @Override
                public void onSuccess(User obj, int code) {
                    resultListner.onSuccess(obj, code);
                    saveDataToCache(cacheKey, obj);
                }

                @Override
                public void onFailure(ClubError error) {
                    resultListner.onFailure(error);
                }
            };
        }

        // userInfo is forwarded unchanged; no fields are checked here.
        AsyncUser asyncUser = new AsyncUser(1);
        asyncUser.updateUser(listner, userInfo, showCoreOptId);
    }

}
