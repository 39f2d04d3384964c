/*
 * Loads a HomeAll for the V2 all-tab screen, either through getHomeAll or, with an extra argument,
 * through getServiceAll. Both paths show the wait dialog, optionally show the cached copy flagged
 * true (with module types 10 and 15 removed), and then send a HomeAllTabV2ApiService request. A
 * non-empty reply is cached under the view's key and shown flagged false. A failure hides the
 * dialog and reports the error with the fixed code HOME_ALL_V2_ERROR.
 */
package com.lenovo.club.app.core.home.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeAllTabV2Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeAllTabV2ApiService;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeModule;

import java.util.Iterator;

public class HomeAllTabV2PresenterImpl extends BasePresenterImpl<HomeAllTabV2Contract.View> implements HomeAllTabV2Contract.Presenter, ActionCallbackListner<HomeAll> {

    /**
     * Failures of this presenter are reported to showError with this fixed code instead of the
     * inherited tag.
     */
    public static final int HOME_ALL_V2_ERROR=10001;

    @Override
    public void onSuccess(HomeAll data, int requestCode) {
        if(mView!=null){
            String cacheKey = mView.getCacheKey();
            // Caching requires a non-empty view key, an available cache and at least one module;
            // an empty reply leaves the stored entry untouched.
            if(isCacheAvaliable()&&!TextUtils.isEmpty(cacheKey)&&data!=null&&data.getModules()!=null&&data.getModules().size()>0){
                saveCacheData(cacheKey, data);
            }
            // A false flag marks server data, while showCacheData passes true for the same view
            // method.
            if(data!=null&&data.getModules()!=null&&data.getModules().size()>0)mView.showResult(data,false);
            mView.hideWaitDailog();
        }
    }

    private void showCacheData(boolean isShow) {
        if(isShow&&!TextUtils.isEmpty(mView.getCacheKey())&&isCacheAvaliable()){
            HomeAll all = getCacheData(mView.getCacheKey(), HomeAll.class);
            if(all!=null){
                all = removeSeckillData(all);
                mView.showResult(all,true);
            }

        }
    }

    /**
     * Removes modules of type 10 and 15 in place through the iterator, so no
     * ConcurrentModificationException occurs, and returns the same instance.
     */
    private HomeAll removeSeckillData(HomeAll all) {
       Iterator<HomeModule> modules = all.getModules().iterator();
        while (modules.hasNext()){
            HomeModule next = modules.next();
            if(next.getType()==10||next.getType()== 15){
                modules.remove();
            }
        }
        return all;
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.hideWaitDailog();
            mView.showError(error, HOME_ALL_V2_ERROR);
        }
    }

    @Override
    public void getHomeAll(int versionCode, int recommendType, int fourCategoryId, boolean showCache) {
        if(mView!=null){
            // The order is dialog, then cache, then request, so cached content is shown before the
            // server reply is handled.
            mView.showWaitDailog();
            showCacheData(showCache);
            HomeAllTabV2ApiService apiService = new HomeAllTabV2ApiService();
            apiService.buildParams(versionCode,recommendType,fourCategoryId);
            apiService.executRequest(this);
        }
    }

    @Override
    public void getServiceAll(int versionCode, int recommendType, int fourCategoryId, boolean showCache, int serviceId) {
        if(mView!=null){
            mView.showWaitDailog();
            showCacheData(showCache);
            HomeAllTabV2ApiService apiService = new HomeAllTabV2ApiService();
            apiService.buildParams(versionCode,recommendType,fourCategoryId,serviceId);
            apiService.executRequest(this);
        }
    }
}
