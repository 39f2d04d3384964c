/*
 * Loads a HomeModule for a category id, flash id, column index and sort field through
 * HomeSmallSeckillApiService and hands it to the view. getSmallHomeModule resets the reTry
 * counter, and each reTrySmallHomeModule raises it until it passes MAX. Errors go to showError
 * with the inherited tag.
 */
package com.lenovo.club.app.core.home.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.home.HomeSmallSeckillContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeSmallSeckillApiService;
import com.lenovo.club.home.HomeModule;

public class HomeSmallSeckillImpl extends BasePresenterImpl<HomeSmallSeckillContract.View> implements HomeSmallSeckillContract.Presenter, ActionCallbackListner<HomeModule> {
    private HomeSmallSeckillApiService apiService;
    /**
     * Counts the retries sent since the last first-load call; getRetryCount exposes it to the
     * view.
     */
    private int reTry=0;
    private int MAX = 5;
    @Override
    public int getRetryCount() {
        return reTry;
    }

    @Override
    public void getSmallHomeModule(int categoryId, int flashId, int cIndex, String sortField) {
        if (mView != null) {
            // The reset happens before the request is sent, so a later retry starts counting from
            // 1.
            reTry=0;
            apiService = new HomeSmallSeckillApiService();
            apiService.buildRequestParams(categoryId,flashId,cIndex,sortField)
                    .executRequest(this);
        }
    }

    @Override
    public void reTrySmallHomeModule(int categoryId, int flashId, int cIndex, String sortField) {
        if(mView!=null){
            // With MAX at 5, the guard lets retries through while reTry is between 0 and 5: six
            // retries go out, and the seventh call returns without a request.
            if(reTry>MAX)return;
            reTry++;
            apiService = new HomeSmallSeckillApiService();
            apiService.buildRequestParams(categoryId,flashId,cIndex,sortField)
                    .executRequest(this);
        }
    }


    @Override
    public void onSuccess(HomeModule data, int requestCode) {
        if (mView != null) {
            mView.updateHomeModule(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.showError(error, tag);
        }
    }
}
