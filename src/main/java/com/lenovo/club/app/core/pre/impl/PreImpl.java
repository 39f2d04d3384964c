/*
 * Sends a key, timestamp and nonce for an attached view. getNeed builds a PreNeedApiService
 * request from the three values and runs it with this object as its callback. The callbacks
 * forward the NeedResult or the error to the view, and no wait dialog is shown or hidden.
 */
package com.lenovo.club.app.core.pre.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.pre.PreContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.pre.PreNeedApiService;
import com.lenovo.club.common.NeedResult;

public class PreImpl extends BasePresenterImpl<PreContract.View> implements PreContract.Presenter, ActionCallbackListner<NeedResult> {
        /**
         * Holds the service from the most recent getNeed call.
         */
        private PreNeedApiService apiService;
        @Override
        public void getNeed(String key, String timeStamp, String nonce) {
                if (mView != null) {
                        apiService = new PreNeedApiService();
                        apiService.buildRequestParams(key, timeStamp, nonce).executRequest(this);
                }
        }

        @Override
        public void onSuccess(NeedResult result, int requestCode) {
                if (mView != null) {
                        mView.showResult(result);
                }
        }

        @Override
        public void onFailure(ClubError error) {
                if (mView != null) {
                       mView.showError(error,tag); 
                }
        }
}
