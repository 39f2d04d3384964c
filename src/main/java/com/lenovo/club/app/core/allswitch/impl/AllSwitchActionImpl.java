/*
 * Fetches AllSwitch settings with AllSwitchS. When a cache key is given, it wraps the caller's
 * listener so that each success is saved to the cache before being passed on, and a failure falls
 * back to the cached copy. With a null or empty key, the caller's listener receives the raw
 * request callbacks and nothing is cached.
 */
package com.lenovo.club.app.core.allswitch.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.allswitch.AllSwitch;
import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.allswitch.AllSwitchAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.allswitch.AllSwitchS;

public class AllSwitchActionImpl extends BaseActionImpl implements AllSwitchAction {

    public AllSwitchActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {

    }

    @Override
    public void lotterySwitch(final ActionCallbackListner<AllSwitch> resultListner, final String cacheKey) {

        // A null listener means no request is made at all.
        if (resultListner == null) {
            return;
        }
        ActionCallbackListner<AllSwitch> requestCallback = null;
        if(!TextUtils.isEmpty(cacheKey)){
            requestCallback = new ActionCallbackListner<AllSwitch>() {
                @Override
                public void onSuccess(AllSwitch allSwitch, int tag) {
                    saveDataToCache(cacheKey, allSwitch);
                    resultListner.onSuccess(allSwitch, tag);
                }

                @Override
                public void onFailure(ClubError error) {
                    AllSwitch cache = cacheManager.getDataFromCache(mContext, cacheKey, AllSwitch.class);
                    if(cache != null){
                        // The cached copy has lottery_banner_status forced to false and is
                        // reported as a success with tag 1, so the fallback path always delivers
                        // the lottery banner as off.
                        cache.lottery_banner_status = false;
                        resultListner.onSuccess(cache, 1);
                    } else {
                        resultListner.onFailure(error);
                    }
                }
            };
        } else{
            requestCallback = resultListner;
        }
        new AllSwitchS(-1).executRequest(requestCallback);
    }
}
