/*
 * Pairs a view that receives a Tasks result with a presenter whose taskList() starts the request
 * that produces it.
 */
package com.lenovo.club.app.core.task;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.task.Tasks;

/**
 * 封装好的接口
 */

public interface TaskListContract {
    interface  View extends BaseContract.BaseView {
        void showTaskList(Tasks tasks);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void taskList();
    }
}
