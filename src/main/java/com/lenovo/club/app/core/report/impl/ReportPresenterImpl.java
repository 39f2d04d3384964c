/*
 * Sends report requests on behalf of an attached view and acts as the callback for each of them,
 * so all three report variants end in the same onSuccess or onFailure. Each call builds a new
 * service object, and nothing is sent when no view is attached. The presenter never shows a wait
 * dialog itself but hides the view's dialog once a response arrives.
 */
package com.lenovo.club.app.core.report.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.report.ReportContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.live.LiveRoomReportService;
import com.lenovo.club.app.service.report.ReportApiService;

public class ReportPresenterImpl extends BasePresenterImpl<ReportContract.View>
        implements ReportContract.Presenter, ActionCallbackListner<Boolean> {

    @Override
    public void report(String userID, String targetID, String type, String content) {
        if (mView != null) {
            new ReportApiService().buildRequestParams(userID, targetID, type, content)
                    .executRequest(this);
        }
    }

    @Override
    public void report(String targetID, String type, String content) {
        if (mView != null) {
            new ReportApiService().buildRequestParams(targetID, type, content)
                    .executRequest(this);
        }
    }

    @Override
    public void reportInLiveRoom(String targetID, int type, String reportType, String content) {
        if (mView != null) {
            new LiveRoomReportService().buildParams(targetID,type, reportType,content)
                    .executRequest(this);
        }
    }

    /**
     * The Boolean from the service is passed to the view unchanged, and only then is the wait
     * dialog hidden.
     */
    @Override
    public void onSuccess(Boolean object, int requestType) {
        if (mView != null) {
            mView.showResult(object);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.showError(error, tag);
            mView.hideWaitDailog();
        }
    }
}
