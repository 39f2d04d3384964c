/*
 * Pairs a view told a Boolean task state with a presenter that sends one or more task ids for
 * update.
 */
package com.lenovo.club.app.core.task;

import com.lenovo.club.app.core.BaseContract;

public interface UpdateTaskStateContract {
    interface  View extends BaseContract.BaseView {
        void showTaskState(Boolean state);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void updateTaskState(int... ids);
    }
}
