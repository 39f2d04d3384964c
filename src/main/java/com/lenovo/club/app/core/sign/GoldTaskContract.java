/*
 * Pairs an action that starts a gold-task request with a view that receives the resulting Tasks
 * for display.
 */
package com.lenovo.club.app.core.sign;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.general.Tasks;

public interface GoldTaskContract {
    interface GoldTaskAction extends BaseAction{
        void requestGoldTask();
    }

    interface GoldTaskView extends BaseView{
        void showTasks(Tasks tasks);
    }
}
