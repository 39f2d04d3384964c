/*
 * Implements SwitchAction's shake-state request. It fetches a ShakeState through a
 * LotteryShowDialog request. When given a cache key, it wraps the caller's listener so that a
 * success is stored and a failure falls back to the stored copy. Request metadata comes from the
 * initBasicInfo hook, which writes to the shared SDKRequestConfig singleton.
 */
package com.lenovo.club.app.core.lotteryswitch.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.lotteryswitch.SwitchAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.lotteryswitch.LotteryShowDialog;
import com.lenovo.club.shake.ShakeState;

public class SwitchActionImpl extends BaseActionImpl implements SwitchAction{

    public SwitchActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        // Writes into the SDKRequestConfig singleton, not into a per-request object, so the
        // PageInfo value is not scoped to this instance.
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "LotterySwitch");
    }

    @Override
    public void shakeState(final ActionCallbackListner<ShakeState> customer, final String cacheKey) {
        // A null customer returns before any request is built, so nothing is sent and nothing is
        // reported.
        if (customer == null) {
            return;
        }

        // With a null or empty cacheKey this stays the caller's own listener, so there is no
        // caching and no cache fallback on failure.
        ActionCallbackListner<ShakeState> temp = customer;
        //加入缓存
        if (!TextUtils.isEmpty(cacheKey)) {
            // The wrapper is used only for a non-empty cache key; a success is cached under it and
            // passed on unchanged.
            temp = new ActionCallbackListner<ShakeState>() {
                @Override
                public void onSuccess(ShakeState data, int currentPage) {
                    // The cache is written before forwarding, so the data is stored even if the
                    // customer's onSuccess throws.
                    saveDataToCache(cacheKey, data);
                    customer.onSuccess(data, currentPage);
                }

                @Override
                public void onFailure(ClubError error) {
                    // cacheManager and mContext come from the base class. While a cached
                    // ShakeState exists, it is served instead of the error, so the customer never
                    // sees the error.
                    ShakeState data = cacheManager.getDataFromCache(mContext, cacheKey, ShakeState.class);
                    if (data != null) {
                        //第二个参数1代表缓存
                        customer.onSuccess(data, 1);
                    } else {
                        customer.onFailure(error);
                    }
                }
            };
        }

        LotteryShowDialog action = new LotteryShowDialog(1);
        action.executRequest(temp);
    }
}
