/*
 * Sends one question to the robot and shows the answer. ask validates the query, shows the wait
 * dialog and starts a request with this object as callback. The callbacks hide the dialog before
 * showing the answer or the error, and the view given at construction is used without null checks.
 */
package com.lenovo.club.app.core.robot.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.robot.MobileAskConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.robot.RobotMobileAskEngin;
import com.lenovo.club.robot.Question;

public class MobileAskActionImpl implements MobileAskConstract.MobileAskAction, ActionCallbackListner<Question> {

    private MobileAskConstract.MobileAskView mMobileAskView;
    private RobotMobileAskEngin mCoreApi;

    public MobileAskActionImpl(MobileAskConstract.MobileAskView mobileAskView) {
        mMobileAskView = mobileAskView;
    }

    @Override
    public void ask(String query) {
        // An empty or null query is reported through the view with error code "-1" and flag 1, and
        // neither the dialog nor a request is started.
        if (TextUtils.isEmpty(query)) {
            mMobileAskView.showLoadFailMsg(ClubError.buildClubError("-1", "question不能为空"), 1);
            return;
        }
        mMobileAskView.showWaitDailog();
        mCoreApi = new RobotMobileAskEngin();
        mCoreApi.buidRequestParams(query).executRequest(this);
    }

    @Override
    public void onSuccess(Question object, int requestType) {
        mMobileAskView.hideWaitDailog();
        mMobileAskView.showAnswer(object);
    }

    @Override
    public void onFailure(ClubError error) {
        mMobileAskView.hideWaitDailog();
        mMobileAskView.showLoadFailMsg(error, 0);
    }
}
