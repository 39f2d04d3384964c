/*
 * Loads service points for a view and forwards the result or error to it, with this object as the
 * network callback for both requests. The city lookup checks longitude, latitude and city code for
 * emptiness in that order. It reports the first missing one as a ClubError with code -1 and sends
 * nothing. mobile is passed through unchecked. The view is used without a null check in every
 * method.
 */
package com.lenovo.club.app.core.network.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.network.NetworkListConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.network.NetworkList;
import com.lenovo.club.network.NetWorkValue;

/**
 * 加载网点的列表信息
 */

public class NetworkListActionImpl implements NetworkListConstract.NetworkListAction, ActionCallbackListner<NetWorkValue> {

    private NetworkListConstract.NetworkListView mNetworkListView;

    private NetworkList mCoreApi;

    public NetworkListActionImpl(NetworkListConstract.NetworkListView networkListView) {
        mNetworkListView = networkListView;
    }

    @Override
    public void acquireCityNetworkList(String user_lng, String user_lat, String city_code, String mobile) {
        if (TextUtils.isEmpty(user_lng)) {
            mNetworkListView.showLoadFailMsg(ClubError.buildClubError("-1", "user_lng不能为空"), 0);
            return;
        }
        if (TextUtils.isEmpty(user_lat)) {
            mNetworkListView.showLoadFailMsg(ClubError.buildClubError("-1", "user_lat不能为空"), 0);
            return;
        }
        if (TextUtils.isEmpty(city_code)) {
            mNetworkListView.showLoadFailMsg(ClubError.buildClubError("-1", "city_code不能为空"), 0);
            return;
        }
        // The wait dialog is shown only after validation passes, so early failures never open it.
        mNetworkListView.showWaitDailog();
        // Each call replaces mCoreApi with a new NetworkList, so the field holds only the most
        // recent request object.
        mCoreApi = new NetworkList();
        mCoreApi.acquireCityNetwork(this, user_lng, user_lat, city_code, mobile);
    }

    @Override
    public void acquireAllNetworkList() {
        mNetworkListView.showWaitDailog();
        mCoreApi = new NetworkList();
        mCoreApi.acquireAllNetwork(this);
    }

    @Override
    public void onSuccess(NetWorkValue response, int actionId) {
        mNetworkListView.hideWaitDailog();
        mNetworkListView.showNetworkList(response);
    }

    @Override
    public void onFailure(ClubError error) {
        mNetworkListView.hideWaitDailog();
        mNetworkListView.showLoadFailMsg(error, 0);
    }

}
