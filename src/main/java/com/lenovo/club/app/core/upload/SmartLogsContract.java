/*
 * Pairs a view shown a String result with a presenter that uploads a log given by its path.
 */
package com.lenovo.club.app.core.upload;

import com.lenovo.club.app.core.BaseContract;

public interface SmartLogsContract {
    interface  View extends BaseContract.BaseView {
        void showResult(String result);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void uploadLog(String path);
    }
}
