/*
 * Fetches version 2.0 emoticon data. It serves a complete cached copy while the request window is
 * still closed and goes to the network otherwise. getEmotionV20 reads the cache entry and checks
 * the timestamp kept in shared preferences. It then either answers from cache or runs a
 * CustomEmotionV20 request, whose wrapped listener caches the result and records the request time.
 */
package com.lenovo.club.app.core.emotion.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.emotion.EmotionAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.emotion.CustomEmotionV20;
import com.lenovo.club.app.service.emotion.EmotionList;
import com.lenovo.club.app.service.utils.TimeToolUtil;
import com.lenovo.club.app.service.utils.UtilsSharedPreferwnces;
import com.lenovo.club.emotion.EmotionV20;

public class EmotionActionImplV20 extends BaseActionImpl implements EmotionAction {
    protected double control_time = 0;
    /**
     * Holds the cache read of the latest getEmotionV20 call.
     */
    private EmotionV20 cacheEmotion;

    public EmotionActionImplV20(Context context) {
        super(context);
        setControlTimeSize(12);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "emotion");
    }

    public final void setControlTimeSize(double size) {
        // Hours to milliseconds: 12 gives 43,200,000.
        control_time = size * 1000 * 60 * 60;
    }

    /**
     * 设置调取接口的时间
     */
    private void saveTimeCacheInfo() {
        UtilsSharedPreferwnces.saveString2file(mContext, this.getClass().getSimpleName() + "_time", TimeToolUtil.getTime());
    }

    /**
     * 判断距上次调取接口是否已超过限制时间
     *
     * @return false 表示当前还在限制时间之内
     */
    private boolean canNetRequest() {
        return TimeToolUtil.refreshListTimeLogic(getTimeCacheInfo(), control_time);
    }

    /**
     * 获取上一次调用接口的时间
     */
    private String getTimeCacheInfo() {
        return UtilsSharedPreferwnces.readStringInfo(mContext, this.getClass().getSimpleName() + "_time", "");
    }

    @Override
    public void getEmotionV20(final ActionCallbackListner<EmotionV20> resultListner, int resultId, final String cacheKey) {
        if (resultListner == null) {
            return;
        }
        // Cleared first so an entry from an earlier call is never reused.
        cacheEmotion = null;
        boolean isCache = false;
        //缓存
        if (!TextUtils.isEmpty(cacheKey)) {
            cacheEmotion = cacheManager.getDataFromCache(mContext, cacheKey, EmotionV20.class);
            // A cache hit needs both emotionsMap and showMap present and non-empty; a partial
            // entry counts as a miss.
            if (null != cacheEmotion && null != cacheEmotion.emotionsMap && !cacheEmotion.emotionsMap.isEmpty() && null != cacheEmotion.showMap && !cacheEmotion.showMap.isEmpty()) {
                isCache = true;
            }
        }
        // 如果超出快取时间，或者没有快取，则请求网路
        if (!canNetRequest() && isCache) {
            resultListner.onSuccess(cacheEmotion, resultId);
            return;
        }

        ActionCallbackListner listner = !TextUtils.isEmpty(cacheKey) ? new ActionCallbackListner<EmotionV20>() {
            @Override
            public void onSuccess(EmotionV20 obj, int resultId) {
                // The result is cached before the listener runs, and the time is saved only on
                // success.
                saveDataToCache(cacheKey, obj);
                resultListner.onSuccess(obj, resultId);
                saveTimeCacheInfo();
            }

            @Override
            public void onFailure(ClubError error) {
                resultListner.onFailure(error);
            }
        } : resultListner;

        CustomEmotionV20 api = new CustomEmotionV20(1);
        api.executRequest(listner);
    }

    @Override
    public void getEmotion(ActionCallbackListner<EmotionList> resultListner, int resultId, String cacheKey) {

    }
}
