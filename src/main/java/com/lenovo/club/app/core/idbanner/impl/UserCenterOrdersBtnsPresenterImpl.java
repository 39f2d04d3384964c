/*
 * Loads the order-related user-center buttons. getUserCenterOrdersBtns shows the wait dialog and
 * any cached UserCenterOrderBtns, then starts a UserCenterOrdersBtnsApiService request with this
 * presenter as the callback. onSuccess shows the fresh data, hides the dialog and refreshes the
 * cache. onFailure hides the dialog and reports the error.
 */
package com.lenovo.club.app.core.idbanner.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.idbanner.UserConterOrdersBtnsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.banner.UserCenterOrdersBtnsApiService;
import com.lenovo.club.common.UserCenterOrderBtns;

public class UserCenterOrdersBtnsPresenterImpl extends BasePresenterImpl<UserConterOrdersBtnsContract.View> implements UserConterOrdersBtnsContract.Presenter,ActionCallbackListner<UserCenterOrderBtns> {

    /**
     * The suffix is the same as UserCenterBtnsPresenterImpl's, but the different simple class name
     * in front keeps the two cache entries separate.
     */
    private final String IDX_UC_BTNS_CACHE_KEY = this.getClass().getSimpleName()+"IDX_UC_BTNS_CACHE_KEY";

    @Override
    public void getUserCenterOrdersBtns() {
        if(mView!=null) {
            mView.showWaitDailog();
            if(isCacheAvaliable()){
                UserCenterOrderBtns cache = getCacheData(IDX_UC_BTNS_CACHE_KEY,UserCenterOrderBtns.class);
                if(cache!=null){
                    mView.showUserCenterOrdersBtns(cache);
                }
            }
            // The request is sent whether or not cached data was shown.
            new UserCenterOrdersBtnsApiService().executRequest(this);
        }
    }



    @Override
    public void onSuccess(UserCenterOrderBtns data, int type) {
        if(mView!=null) {
            // The view gets the data before the dialog is hidden, and only then is the cache
            // overwritten.
            mView.showUserCenterOrdersBtns(data);
            mView.hideWaitDailog();
            if(isCacheAvaliable()){
                saveCacheData(IDX_UC_BTNS_CACHE_KEY,data);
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
