/*
 * Sends a user-info update through AsyncUser and can cache the returned User. addUser ignores
 * calls with no listener. When a cache key is given, it wraps the listener so a success is first
 * forwarded and then saved under that key, while failures pass straight through. initBasicInfo
 * records this class's simple name as the PageInfo extra property of the shared SDKRequestConfig.
 */
package com.lenovo.club.app.core.user.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.EditMyInformationAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.user.AsyncUser;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public class EditMyInformationActionImpl extends BaseActionImpl implements EditMyInformationAction {

    public EditMyInformationActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        // For example, the value set here is "EditMyInformationActionImpl".
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", this.getClass().getSimpleName());
    }

    @Override
    public void addUser(final ActionCallbackListner<User> resultListner, UserInfo userInfo, String cacheKey) {
        if (resultListner == null){
            return;
        }
        // Copied into a final local so the anonymous listener below can read it.
        final String cKey = cacheKey;
        ActionCallbackListner<User> tempListner = resultListner;
        // Without a key, the caller's listener is used as is and nothing is cached.
        if (!TextUtils.isEmpty(cacheKey)){
            tempListner = new ActionCallbackListner<User>() {
                @Override
                public void onSuccess(User result, int either) {
                    resultListner.onSuccess(result, either);
                    // Saving happens only after the caller has received the result.
                    saveDataToCache(cKey, result);
                }

                @Override
                public void onFailure(ClubError clubError) {
                    resultListner.onFailure(clubError);
                }
            };
        }
        new AsyncUser(1).addUser(tempListner, userInfo, 7);
    }
}
