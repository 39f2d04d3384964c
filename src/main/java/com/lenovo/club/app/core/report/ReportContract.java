/*
 * Declares the view and presenter pair for submitting reports. The view receives a single Boolean
 * result, and the presenter offers report calls with or without a user id, plus one for live
 * rooms.
 */
package com.lenovo.club.app.core.report;

import com.lenovo.club.app.core.BaseContract;

public interface ReportContract {

    interface View extends BaseContract.BaseView {
        void showResult(Boolean flag);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void report(String userID, String targetID, String type, String content);

        void report(String targetID, String type, String content);

        void reportInLiveRoom(String targetID, int type, String reportType, String content);
    }
}
