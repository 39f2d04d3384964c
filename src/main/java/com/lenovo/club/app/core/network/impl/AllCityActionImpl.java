/*
 * Loads the city list for a view, showing any cached copy first and then always fetching fresh
 * data. With a non-empty cache key, the cached CityValue goes through onSuccess with action id -1.
 * The network response then goes through a wrapper that forwards to onSuccess or onFailure and, on
 * success, saves the result under the same key. Without a key this object is the callback and
 * nothing is cached. The view may therefore receive showAllCity twice, cached first and then
 * fresh.
 */
package com.lenovo.club.app.core.network.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.network.AllCityConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.network.AllCityList;
import com.lenovo.club.network.CityValue;

public class AllCityActionImpl extends BaseActionImpl implements AllCityConstract.AllCityAction, ActionCallbackListner<CityValue> {

    private AllCityList mCoreApi;
    private AllCityConstract.AllCityView mAllCityView;

    public AllCityActionImpl(Context baseContext, AllCityConstract.AllCityView baseView) {
        super(baseContext);
        mAllCityView = baseView;
    }

    @Override
    protected void initBasicInfo() {
        // Records this class's simple name as the PageInfo property for SDK requests.
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", getClass().getSimpleName());
    }

    @Override
    public void allCity(String cacheTag) {
        if (!TextUtils.isEmpty(cacheTag)) {
            // Null when nothing is stored under the key; then only the network result reaches the
            // view.
            CityValue cityValue = cacheManager.getDataFromCache(mContext, cacheTag, CityValue.class);
            if (cityValue != null) {
                // 缓存数据优先显示
                onSuccess(cityValue, -1);
            }
        }
        ActionCallbackListner<CityValue> actionCallbackListner;
        if (!TextUtils.isEmpty(cacheTag)) {
            actionCallbackListner = new ActionCallbackListner<CityValue>() {

                @Override
                public void onSuccess(CityValue cityValue, int actionId) {
                    AllCityActionImpl.this.onSuccess(cityValue, actionId);
                    // Runs after the view has been updated, and only on success.
                    saveDataToCache(cacheTag, cityValue);
                }

                @Override
                public void onFailure(ClubError error) {
                    AllCityActionImpl.this.onFailure(error);
                }

            };
        } else {
            actionCallbackListner = this;
        }
        // If cached data was shown above, its onSuccess already hid the dialog, so the dialog
        // shows again while the fresh request runs.
        mAllCityView.showWaitDailog();
        mCoreApi = new AllCityList();
        mCoreApi.executRequest(actionCallbackListner);
    }

    @Override
    public void onSuccess(CityValue response, int actionId) {
        mAllCityView.hideWaitDailog();
        mAllCityView.showAllCity(response);
    }

    @Override
    public void onFailure(ClubError error) {
        mAllCityView.hideWaitDailog();
        mAllCityView.showLoadFailMsg(error, 0);
    }

}
