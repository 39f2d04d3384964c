/*
 * Pairs a presenter that submits feedback for a device, server id and question with a view that
 * shows the result.
 */
package com.lenovo.club.app.core.feedback;

import com.lenovo.club.app.core.BaseContract;

public interface FeedbackContract {
    interface Presenter extends BaseContract.BasePresenter<FeedbackContract.View> {
        void feedback(String device, String server_id, long questionId);
    }

    interface View extends BaseContract.BaseView {
        void showFeedbackResult(Boolean result);
    }
}
