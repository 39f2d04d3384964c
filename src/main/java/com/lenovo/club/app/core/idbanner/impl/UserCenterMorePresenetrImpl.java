/*
 * Loads the extra user-center buttons by showing a cached copy first, then fetching from the
 * network. getUserCenterBtns shows any cached UserCenterMoreBtns, then starts a
 * UserCenterMoreBtnsApiService request that calls back into this presenter. onSuccess shows the
 * result and caches it under the same key. onFailure reports the error.
 */
package com.lenovo.club.app.core.idbanner.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.idbanner.UserConterMoreBtnsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.banner.UserCenterMoreBtnsApiService;
import com.lenovo.club.common.UserCenterMoreBtns;

public class UserCenterMorePresenetrImpl extends BasePresenterImpl<UserConterMoreBtnsContract.View> implements UserConterMoreBtnsContract.Presenter,ActionCallbackListner<UserCenterMoreBtns> {

    /**
     * The class-name prefix keeps this entry apart from the plain button presenter's cache.
     */
    private final String IDX_UC_BTNS_MORE_CACHE_KEY = this.getClass().getSimpleName()+"IDX_UC_BTNS_MORE_CACHE_KEY";
    @Override
    public void getUserCenterBtns() {
        // Unlike the sibling presenters, this method opens no wait dialog, but onSuccess and
        // onFailure still call hideWaitDailog.
        if(mView!=null) {
            if(isCacheAvaliable()){
                UserCenterMoreBtns cache = getCacheData(IDX_UC_BTNS_MORE_CACHE_KEY,UserCenterMoreBtns.class);
                if(cache!=null){
                    mView.showUserCenterMoreBtns(cache);
                }
            }
            // The network request runs even when cached buttons were already shown, so the view
            // can get two calls in a row.
            new UserCenterMoreBtnsApiService().executRequest(this);
        }
    }



    @Override
    public void onSuccess(UserCenterMoreBtns data, int type) {
        if(mView!=null) {
            mView.showUserCenterMoreBtns(data);
            mView.hideWaitDailog();
            if(isCacheAvaliable()){
                saveCacheData(IDX_UC_BTNS_MORE_CACHE_KEY,data);
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
