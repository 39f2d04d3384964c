/*
 * Validates the four store-search inputs and, when all are present, fetches the service store list
 * for a city and forwards the outcome to the view. getListByCity reports only the first empty
 * argument through showLoadFailMsg and stops. Otherwise it shows the wait dialog and passes itself
 * as the callback, so onSuccess or onFailure later hides the dialog and delivers the HomeModule
 * result or the error.
 */
package com.lenovo.club.app.core.general.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.general.ServiceStoreListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.ServiceStoreListService;
import com.lenovo.club.home.HomeModule;

public class ServiceStoreListActionImpl implements ServiceStoreListContract.getListByCityAction, ActionCallbackListner<HomeModule> {
    /**
     * Replaced with a new instance on every request that passes validation.
     */
    private ServiceStoreListService service;
    private ServiceStoreListContract.getListByCityView mListByCityView;

    public ServiceStoreListActionImpl(ServiceStoreListContract.getListByCityView mListByCityView) {
        this.mListByCityView = mListByCityView;
    }

    @Override
    public void getListByCity(String user_lng, String user_lat, String cityCode, String cityName) {
        // Checks run in argument order, so only the first empty value is reported.
        // TextUtils.isEmpty treats null and "" alike, so both fail with code "-1".
        if (TextUtils.isEmpty(user_lng)){
            mListByCityView.showLoadFailMsg(ClubError.buildClubError("-1","user_lng不能为空"),0);
            return;
        }
        if (TextUtils.isEmpty(user_lat)){
            mListByCityView.showLoadFailMsg(ClubError.buildClubError("-1","user_lat不能为空"),0);
            return;
        }
        if (TextUtils.isEmpty(cityCode)){
            mListByCityView.showLoadFailMsg(ClubError.buildClubError("-1","city_code不能为空"),0);
            return;
        }
        if (TextUtils.isEmpty(cityName)){
            mListByCityView.showLoadFailMsg(ClubError.buildClubError("-1","city_name不能为空"),0);
            return;
        }
        mListByCityView.showWaitDailog();
        service = new ServiceStoreListService();
        service.getListByCity(this,user_lat,user_lng,cityCode,cityName);
    }
    @Override
    public void onSuccess(HomeModule data, int tag) {
        // The dialog is closed before the result is shown. The same order is used on failure, so
        // the view never keeps a spinner over its outcome.
        mListByCityView.hideWaitDailog();
        mListByCityView.showResult(data);

    }

    @Override
    public void onFailure(ClubError error) {
        mListByCityView.hideWaitDailog();
        mListByCityView.showLoadFailMsg(error,0);
    }
}
