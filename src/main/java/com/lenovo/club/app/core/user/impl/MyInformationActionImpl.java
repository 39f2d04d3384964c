/*
 * Loads a user's profile through AsyncUser and stores a copy in shared preferences before handing
 * it to the caller. showUser wraps the caller's listener in one that serialises the User to JSON
 * with GsonTools, URL-encodes it as UTF-8 and saves it under cacheKey with SharePrefUtil, then
 * forwards the result. Failures pass through unchanged. initBasicInfo tags requests with the class
 * name as PageInfo.
 */
package com.lenovo.club.app.core.user.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.MyInformationAction;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.user.AsyncUser;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.user.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Desc: 用户信息Action
 */

public class MyInformationActionImpl extends BaseActionImpl implements MyInformationAction {

    public MyInformationActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        // Sets the PageInfo extra property on the singleton request config to this class's simple
        // name, MyInformationActionImpl.
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", getClass().getSimpleName());
    }

    @Override
    public void showUser(final ActionCallbackListner<User> resultListner, int showType, long userId, final String cacheKey, int showCoreOptId) {
        // Without a listener there is nobody to deliver to, so no request is made.
        if (resultListner == null) {
            return;
        }

        ActionCallbackListner<User> listner = new ActionCallbackListner<User>() {

            @Override
            public void onSuccess(User user, int code) {

                // A null user skips caching but is still forwarded to the caller.
                if (user != null) {
                    try {
                        // The saved string is URL-encoded JSON, so readers of this key must decode
                        // it first. If encoding fails, the error is only logged and the caller
                        // still gets the user.
                        String jsonStr = URLEncoder.encode(GsonTools.createGsonString(user), "UTF-8");
                        SharePrefUtil.saveString(mContext, cacheKey, jsonStr);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Logger.info("MyInformationActionImpl", "保存用户信息异常");

                    }
                }
                resultListner.onSuccess(user, code);
            }

            @Override
            public void onFailure(ClubError error) {
                resultListner.onFailure(error);
            }
        };

        // The wrapper, not the caller's listener, is what AsyncUser calls back. Every success
        // therefore passes through the cache step first.
        AsyncUser asyncUser = new AsyncUser(1);
        asyncUser.showUser(listner, userId, showType, showCoreOptId);
    }
}
