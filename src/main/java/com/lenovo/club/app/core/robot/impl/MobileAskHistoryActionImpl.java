/*
 * Loads the robot question history for a view. mobileList shows the wait dialog and starts a
 * request built from the maximum ask time and the request type, with this object as callback. Both
 * callbacks hide the dialog first, then show the list or the error with flag 0. The view is set in
 * the constructor and used without null checks.
 */
package com.lenovo.club.app.core.robot.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.robot.MobileAskHistoryConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.robot.RobotMobileAskHistory;
import com.lenovo.club.robot.HistoryList;

public class MobileAskHistoryActionImpl implements MobileAskHistoryConstract.MobileAskHistoryListAction, ActionCallbackListner<HistoryList> {

    private MobileAskHistoryConstract.MobileAskHistoryListView mMobileAskHistoryListView;
    private RobotMobileAskHistory mCoreApi;

    public MobileAskHistoryActionImpl(MobileAskHistoryConstract.MobileAskHistoryListView mobileAskHistoryListView) {
        mMobileAskHistoryListView = mobileAskHistoryListView;
    }

    @Override
    public void mobileList(long maxAsktime, int requestType) {
        if (TextUtils.isEmpty(String.valueOf(maxAsktime))) {
            mMobileAskHistoryListView.showLoadFailMsg(ClubError.buildClubError("-1", "max_asktime不能为空"), 0);
            return;
        }
        mMobileAskHistoryListView.showWaitDailog();
        // A new request object is built on each call and stored in mCoreApi, replacing the
        // reference to any earlier one.
        mCoreApi = new RobotMobileAskHistory();
        mCoreApi.buidRequestParams(maxAsktime, requestType).executRequest(this);
    }

    @Override
    public void onSuccess(HistoryList object, int requestType) {
        mMobileAskHistoryListView.hideWaitDailog();
        mMobileAskHistoryListView.showAskHistoryList(object);
    }

    @Override
    public void onFailure(ClubError error) {
        mMobileAskHistoryListView.hideWaitDailog();
        mMobileAskHistoryListView.showLoadFailMsg(error, 0);
    }
}
