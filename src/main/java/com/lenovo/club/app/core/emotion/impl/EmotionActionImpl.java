/*
 * Loads the emoticon list, first from a cache entry or a bundled asset file, then from the network
 * at most once per time window. getEmotion hands any local copy straight to the listener and
 * checks a timestamp kept in shared preferences. If the window has passed, it runs a CustomEmotion
 * request. With a cache key, a wrapping listener stores the result under that key and records the
 * request time.
 */
package com.lenovo.club.app.core.emotion.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.emotion.EmotionAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.emotion.CustomEmotion;
import com.lenovo.club.app.service.emotion.EmotionList;
import com.lenovo.club.app.service.utils.TimeToolUtil;
import com.lenovo.club.app.service.utils.UtilsSharedPreferwnces;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.emotion.Emotion;
import com.lenovo.club.emotion.EmotionV20;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EmotionActionImpl extends BaseActionImpl implements EmotionAction {
    /**
     * Minimum gap between network requests, in milliseconds, set from hours by setControlTimeSize.
     */
    protected double control_time = 0;

    public EmotionActionImpl(Context context) {
        super(context);
        // Twelve hours gives 12 * 1000 * 60 * 60 = 43,200,000 ms.
        setControlTimeSize(12);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "emotion");
    }

    @Override
    public void getEmotion(final ActionCallbackListner<EmotionList> resultListner, int resultId, final String cacheKey) {
        // Without a listener nothing is read or requested.
        if (resultListner == null) {
            return;
        }
        //缓存
        if (!TextUtils.isEmpty(cacheKey)) {
            EmotionList cacheEmotion = cacheManager.getDataFromCache(mContext, cacheKey, EmotionList.class);
            // A cached entry counts only when its value map is present; otherwise nothing comes
            // from cache and the method moves on to the network check.
            if (cacheEmotion != null && cacheEmotion.value != null) {//缓存读取成功
                resultListner.onSuccess(cacheEmotion, resultId);
            }
        } else {//没有缓存键,读取本地保存的表情
            // With no key, the bundled asset is the fallback, and network results are never cached
            // or timestamped.
            EmotionList cacheEmotion = new EmotionList();
            {/*读取assets中的表情数据*/
                InputStream in = null;
                BufferedReader br = null;
                try {
                    in = mContext.getAssets().open("emoji" + File.separator + "custom_emoji");
                    br = new BufferedReader(new InputStreamReader(in));
                    // Only the first line of the asset is parsed, so all the data must sit on that
                    // one line.
                    String line = br.readLine();
                    cacheEmotion.value = Emotion.format2Map(line);
                    resultListner.onSuccess(cacheEmotion, resultId);
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                } catch (Exception e) {
                    // Any read or parse error is printed and swallowed, and the listener is not
                    // called.
                    e.printStackTrace();
                } finally {
                    // Stream and reader are closed separately, so an error closing one does not
                    // skip the other.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Inside the window the method returns here, leaving the listener with only the local
        // copy, if any.
        if (!canNetRequest()) {//当前还在个人调取接口的时间限制之内
            return;
        }

        // With a cache key, the request time is recorded and the result cached only on success, so
        // a failure leaves the window open for the next call. The caller may get onSuccess twice,
        // once from cache and once from the network.
        ActionCallbackListner listner = !TextUtils.isEmpty(cacheKey) ? new ActionCallbackListner<EmotionList>() {
            @Override
            public void onSuccess(EmotionList obj, int resultId) {
                resultListner.onSuccess(obj, resultId);
                saveTimeCacheInfo();
                saveDataToCache(cacheKey, obj);
            }

            @Override
            public void onFailure(ClubError error) {
                resultListner.onFailure(error);
            }
        } : resultListner;

        CustomEmotion api = new CustomEmotion(1);
        api.executRequest(listner);
    }

    @Override
    public void getEmotionV20(ActionCallbackListner<EmotionV20> resultListner, int resultId, String cacheKey) {

    }

    public final void setControlTimeSize(double size) { // 单位是 小时
        control_time = size * 1000 * 60 * 60;
    }

    /**
     * 设置调取接口的时间
     */
    private void saveTimeCacheInfo() {
        SDKLogger.debug("info" + this.getClass().getSimpleName() + "--saveTimeCacheInfo");
        // The key is the runtime class's simple name plus "_time", so each class, subclasses
        // included, keeps its own timestamp.
        UtilsSharedPreferwnces.saveString2file(mContext, this.getClass().getSimpleName() + "_time", TimeToolUtil.getTime());
    }

    /**
     * 判断距上次调取接口是否已超过限制时间
     *
     * @return false 表示当前还在限制时间之内
     */
    private boolean canNetRequest() {
        SDKLogger.debug("info" + this.getClass().getSimpleName() + "--canNetRequest");
        return TimeToolUtil.refreshListTimeLogic(getTimeCacheInfo(), control_time);
    }

    /**
     * 获取上一次调用接口的时间
     */
    private String getTimeCacheInfo() {
        SDKLogger.debug("info" + this.getClass().getSimpleName() + "--getTimeCacheInfo");
        return UtilsSharedPreferwnces.readStringInfo(mContext, this.getClass().getSimpleName() + "_time", "");
    }
}
