/*
 * Loads the home all-tab HomeAll: getHomeAll shows the wait dialog, optionally shows cached data
 * at once, and then sends a HomeAllTabApiService request whose reply comes back to onSuccess or
 * onFailure. A non-empty reply is cached under the view's key and shown, so fresh content replaces
 * the cached content once it arrives. Before cached data is shown, its modules of type 10 and 15
 * are stripped out.
 */
package com.lenovo.club.app.core.home.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeAllTabContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeAllTabApiService;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeModule;

import java.util.Iterator;

public class HomeAllTabPresenterImpl extends BasePresenterImpl<HomeAllTabContract.View> implements HomeAllTabContract.Presenter,ActionCallbackListner<HomeAll> {

    @Override
    public void onSuccess(HomeAll data, int requestCode) {
        if(mView!=null){
            String cacheKey = mView.getCacheKey();
            // Only a reply with at least one module is cached, so an empty or null answer never
            // overwrites a stored entry.
            if(isCacheAvaliable()&&!TextUtils.isEmpty(cacheKey)&&data!=null&&data.getModules()!=null&&data.getModules().size()>0){
                saveCacheData(cacheKey, data);
            }
            // An empty or null reply is not shown, but the wait dialog is still hidden on the next
            // line either way.
            if(data!=null&&data.getModules()!=null&&data.getModules().size()>0)mView.showResult(data);
            mView.hideWaitDailog();
        }
    }

    private void showCacheData(boolean isShow) {
        if(isShow&&!TextUtils.isEmpty(mView.getCacheKey())&&isCacheAvaliable()){
            HomeAll all = getCacheData(mView.getCacheKey(), HomeAll.class);
            if(all!=null){
                all = removeSeckillData(all);
                mView.showResult(all);
            }

        }
    }

    /**
     * Removes the matching modules in place through the iterator, which avoids a
     * ConcurrentModificationException, and returns the same object it was given.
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
            mView.showError(error, tag);
        }
    }

    @Override
    public void getHomeAll(int versionCode, int recommendType, int fourCategoryId,boolean isShowCache) {
        if(mView!=null){
            mView.showWaitDailog();
            // The cache is shown after the dialog and before the request is built, so cached
            // content reaches the view before any server reply is handled.
            showCacheData(isShowCache);
            HomeAllTabApiService apiService = new HomeAllTabApiService();
            apiService.buildParams(versionCode,recommendType,fourCategoryId);
            apiService.executRequest(this);
        }
    }
}
